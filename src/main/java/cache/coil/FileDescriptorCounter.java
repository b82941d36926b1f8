package cache.coil;

import android.os.SystemClock;

import java.io.File;

/** coil.util.FileDescriptorCounter (internal to Coil): its lock, the /proc/self/fd list, decodes since the check, its time and its answer. */
public final class FileDescriptorCounter {
    public static final Object lock = new Object();
    public static final File fileDescriptorList = new File("/proc/self/fd");
    public static int decodesSinceLastFileDescriptorCheck = 30;
    public static long lastFileDescriptorCheckTimestamp = SystemClock.uptimeMillis();
    public static boolean hasAvailableFileDescriptors = true;

    private FileDescriptorCounter() {
    }
}
