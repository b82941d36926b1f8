/*
 * Drives one edit of a cache entry under the cache's lock: file(i) creates and returns value i's
 * dirty file, and commit or abort hands the result to the cache.
 */
package diskcache

import okio.Path

/** An edit of one entry: write the files that file(i) gives, then commit() or abort(). */
class DiskLruEditor(@JvmField val entry: DiskLruEntry, private val cache: DiskLruCache) {
    private var closed = false

    fun file(index: Int): Path = synchronized(cache) {
        check(!closed) { "editor is closed" }
        val file = entry.dirtyFiles[index] as Path
        if (!cache.fileSystem.exists(file)) {
            file.parent?.let { cache.fileSystem.createDirectories(it) }
            cache.fileSystem.sink(file).close()
        }
        file
    }

    fun commit() = complete(true)

    fun abort() = complete(false)

    private fun complete(success: Boolean) = synchronized(cache) {
        check(!closed) { "editor is closed" }
        // An editor the cache has already completed, as close does, is only marked closed.
        if (entry.data === this) cache.completeEdit(this, success)
        closed = true
    }
}
