package diskcache

import java.io.IOException

/** The journal writer's fault callback: notes that the journal has errors. */
class JournalErrorFlag(private val cache: DiskLruCache) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        cache.hasJournalErrors = true
    }
}
