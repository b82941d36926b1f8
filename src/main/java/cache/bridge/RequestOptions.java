/*
 * Immutable bundle of request defaults: network, memory and disk all allowed, four threads, and
 * RESPECT_PERFORMANCE EXIF handling.
 */
package cache.bridge;

import coil.decode.ExifOrientationPolicy;

public final class RequestOptions {
    public final boolean allowNetwork;

    public final boolean allowMemory;

    public final boolean allowDisk;

    public final int threadCount;

    public final ExifOrientationPolicy policy;

    public RequestOptions() {
        super();
        allowNetwork = true;
        allowMemory = true;
        allowDisk = true;
        threadCount = 4;
        policy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
    }
}
