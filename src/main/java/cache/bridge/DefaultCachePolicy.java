package cache.bridge;

import android.os.SystemClock;

import cache.coil.FileDescriptorCounter;

import coil.disk.DiskCache;
import coil.size.Dimension;
import coil.size.Size;

public final class DefaultCachePolicy implements CachePolicy {
    public static DiskCache delegate;
    public static final DefaultCachePolicy INSTANCE = new DefaultCachePolicy();

    @java.lang.Override()
    public boolean hasSpace() {
        boolean available;
        // The counter, timestamp and cached result are shared, so all reads and writes stay under
        // FileDescriptorCounter.lock.
        synchronized (FileDescriptorCounter.lock) {
            // Re-checks the descriptor directory at most every 30 calls or every 30 seconds.
            if (FileDescriptorCounter.decodesSinceLastFileDescriptorCheck++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastFileDescriptorCheckTimestamp + 30000) {
                // Both counter and timestamp reset, so the listing is skipped until another 30
                // calls or 30 seconds pass.
                FileDescriptorCounter.decodesSinceLastFileDescriptorCheck = 0;
                FileDescriptorCounter.lastFileDescriptorCheckTimestamp = SystemClock.uptimeMillis();
                String[] files = FileDescriptorCounter.fileDescriptorList.list();
                // There is room only below 800 entries. A null listing counts as zero entries, so
                // it reports room.
                FileDescriptorCounter.hasAvailableFileDescriptors = (files == null ? new String[0] : files).length < 800;
            }
            available = FileDescriptorCounter.hasAvailableFileDescriptors;
        }
        return available;
    }

    @java.lang.Override()
    public boolean isOversized(Size request) {
        // Dimensions that are not fixed pixel values count as unbounded.
        Dimension firstDimension = request.getWidth();
        // Both sides must exceed 100. A 200x50 request is not oversized, and 200 by a non-pixel
        // dimension is.
        if ((firstDimension instanceof Dimension.Pixels ? ((Dimension.Pixels) firstDimension).px : Integer.MAX_VALUE) > 100) {
            Dimension secondDimension = request.getHeight();
            if ((secondDimension instanceof Dimension.Pixels ? ((Dimension.Pixels) secondDimension).px : Integer.MAX_VALUE) > 100) {
                return true;
            }
        }
        return false;
    }
}
