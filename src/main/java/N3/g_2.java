package N3;

import android.os.SystemClock;

import java.io.File;

/** Coil's file descriptor counter: a = lock, b = /proc/self/fd, c = decodes since the check, d = its time, e = its answer. */
public final class g_2 {
    public static final Object a = new Object();
    public static final File b = new File("/proc/self/fd");
    public static int c = 30;
    public static long d = SystemClock.uptimeMillis();
    public static boolean e = true;

    private g_2() {
    }
}
