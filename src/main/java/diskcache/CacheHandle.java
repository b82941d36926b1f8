/*
 * Pairs a DiskLruCache, built from the given maximum size, dispatcher, file system and directory,
 * with that same file system so both are held together.
 */
package diskcache;


import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class CacheHandle {
    public final DiskLruCache cache;
    public final FileSystem fileSystem;

    public CacheHandle(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.cache = new DiskLruCache(maxSize, dispatcher, fileSystem, directory);
    }
}
