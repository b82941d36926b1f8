package diskcache;

import D3.h_2;

import j6.A_2;
import j6.w_2;

public final class CacheHandle {
    public final h_2 cache;
    public final w_2 fileSystem;

    /**
     * The builder passes 0 as maxSize when its ratio is not positive.
     */
    public CacheHandle(long maxSize, L5.d_2 dispatcher, w_2 fileSystem, A_2 directory) {
        this.fileSystem = fileSystem;
        this.cache = new h_2(maxSize, dispatcher, fileSystem, directory);
    }
}
