package cache.bridge;

import android.os.SystemClock;

import n3.s_2;

public final class DefaultCachePolicy implements CachePolicy {
    public static D3.k_2 delegate;
    public static final DefaultCachePolicy INSTANCE = new DefaultCachePolicy();

    @java.lang.Override()
    public boolean hasSpace() {
        boolean available;
        // The counter, timestamp and cached result are shared, so all reads and writes stay under
        // N3.g_2.a.
        synchronized (N3.g_2.a) {
            // Re-checks the descriptor directory at most every 30 calls or every 30 seconds.
            if (N3.g_2.c++ >= 30 || SystemClock.uptimeMillis() > N3.g_2.d + 30000) {
                // Both counter and timestamp reset, so the listing is skipped until another 30
                // calls or 30 seconds pass.
                N3.g_2.c = 0;
                N3.g_2.d = SystemClock.uptimeMillis();
                String[] files = N3.g_2.b.list();
                // There is room only below 800 entries. A null listing counts as zero entries, so
                // it reports room.
                N3.g_2.e = (files == null ? new String[0] : files).length < 800;
            }
            available = N3.g_2.e;
        }
        return available;
    }

    @java.lang.Override()
    public boolean isOversized(L3.g_2 request) {
        // Dimensions that are not fixed pixel values count as unbounded.
        s_2 firstDimension = request.a;
        boolean isPixels = firstDimension instanceof L3.a_2;
        int unbounded = Integer.MAX_VALUE;
        // Both sides must exceed 100. A 200x50 request is not oversized, and 200 by a non-pixel
        // dimension is.
        if ((isPixels ? ((L3.a_2) firstDimension).f : Integer.MAX_VALUE) > 100) {
            s_2 secondDimension = request.b;
            if ((secondDimension instanceof L3.a_2 ? ((L3.a_2) secondDimension).f : unbounded) > 100) {
                return true;
            }
        }
        return false;
    }
}
