package cache.bridge;

public final class RequestOptions {
    public final boolean allowNetwork;

    public final boolean allowMemory;

    public final boolean allowDisk;

    public final int threadCount;

    public final C3.j_2 policy;

    /**
     * By default every source is enabled, with four threads and RESPECT_PERFORMANCE.
     */
    public RequestOptions() {
        super();
        C3.j_2 defaultPolicy = C3.j_2.RESPECT_PERFORMANCE;
        allowNetwork = true;
        allowMemory = true;
        allowDisk = true;
        threadCount = 4;
        policy = defaultPolicy;
    }
}
