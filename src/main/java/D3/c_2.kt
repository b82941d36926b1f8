package D3

import diskcache.DiskLruEntry
import j6.A_2

/** An edit of one entry: write the files that file(i) gives, then commit() or abort(). */
class c_2(@JvmField val entry: DiskLruEntry, private val cache: h_2) {
    private var closed = false

    fun file(index: Int): A_2 = synchronized(cache) {
        check(!closed) { "editor is closed" }
        val file = entry.dirtyFiles[index] as A_2
        if (!cache.z.exists(file.path)) {
            file.path.parent?.let { cache.z.createDirectories(it) }
            cache.z.sink(file.path).close()
        }
        file
    }

    fun commit() = complete(true)

    fun abort() = complete(false)

    private fun complete(success: Boolean) = synchronized(cache) {
        check(!closed) { "editor is closed" }
        if (entry.data === this) cache.completeEdit(this, success)
        closed = true
    }
}
