package D3

import B5.k_2
import diskcache.DiskLruEntry
import diskcache.FaultTolerantSink
import diskcache.Snapshot
import diskcache.TrimJob
import j6.A_2
import j6.H_2
import j6.w_2
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.buffer

/**
 * A journaled LRU cache of files in a directory: each key has VALUE_COUNT files, entries are
 * evicted oldest first once their size passes maxSize. Journal lines: CLEAN key lengths..,
 * DIRTY key, REMOVE key, READ key.
 */
class h_2(
    private val maxSize: Long,
    dispatcher: L5.d_2,
    /** fileSystem */
    @JvmField val z: w_2,
    /** directory */
    @JvmField val k: A_2,
) : Closeable {
    private val journalFile = k.d(JOURNAL).path
    private val journalFileTmp = k.d("$JOURNAL.tmp").path
    private val journalFileBackup = k.d("$JOURNAL.bkp").path
    private val lruEntries = LinkedHashMap<String, DiskLruEntry>(0, 0.75f, true)
    private val cleanupScope = CoroutineScope(SupervisorJob() + dispatcher)
    private var size = 0L

    /** operationsSinceRewrite */
    @JvmField var s = 0

    /** journalWriter */
    @JvmField var t: BufferedSink? = null
    @JvmField var hasJournalErrors = false

    /** initialized */
    @JvmField var v = false

    /** closed */
    @JvmField var w = false

    /** mostRecentTrimFailed */
    @JvmField var x = false

    /** mostRecentRebuildFailed */
    @JvmField var y = false

    @Synchronized
    fun initialize() {
        if (v) return
        z.delete(journalFileTmp)
        if (z.exists(journalFileBackup)) {
            if (z.exists(journalFile)) z.delete(journalFileBackup) else z.atomicMove(journalFileBackup, journalFile)
        }
        if (z.exists(journalFile)) {
            try {
                readJournal()
                processJournal()
                v = true
                return
            } catch (_: IOException) {
            }
            z.deleteRecursively(k.path)
            w = false
        }
        z()
        v = true
    }

    private fun readJournal() {
        var lineCount = 0
        z.read(journalFile) {
            val header = listOf(readUtf8LineStrict(), readUtf8LineStrict(), readUtf8LineStrict(), readUtf8LineStrict(), readUtf8LineStrict())
            if (header != listOf(MAGIC, VERSION, APP_VERSION.toString(), VALUE_COUNT.toString(), "")) {
                throw IOException("unexpected journal header: $header")
            }
            while (true) {
                val line = readUtf8Line() ?: break
                readJournalLine(line)
                lineCount++
            }
        }
        s = lineCount - lruEntries.size
        t = newJournalWriter()
    }

    private fun readJournalLine(line: String) {
        val parts = line.split(' ')
        if (parts.size < 2) throw IOException("unexpected journal line: $line")
        val key = parts[1]
        if (parts[0] == REMOVE && parts.size == 2) {
            lruEntries.remove(key)
            return
        }
        val entry = lruEntries.getOrPut(key) { DiskLruEntry(this, key) }
        when {
            parts[0] == CLEAN && parts.size == 2 + VALUE_COUNT -> {
                entry.readable = true
                entry.data = null
                for (i in 0 until VALUE_COUNT) entry.length[i] = parts[2 + i].toLong()
            }
            parts[0] == DIRTY && parts.size == 2 -> entry.data = c_2(entry, this)
            parts[0] == READ && parts.size == 2 -> Unit
            else -> throw IOException("unexpected journal line: $line")
        }
    }

    private fun processJournal() {
        var total = 0L
        val iterator = lruEntries.values.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.data == null) {
                total += entry.length.sum()
            } else {
                entry.data = null
                for (i in 0 until VALUE_COUNT) {
                    z.delete((entry.cleanFiles[i] as A_2).path)
                    z.delete((entry.dirtyFiles[i] as A_2).path)
                }
                iterator.remove()
            }
        }
        size = total
    }

    private fun newJournalWriter(): BufferedSink =
        FaultTolerantSink(H_2(z.appendingSink(journalFile)), b_2(this)).buffer()

    /** writeJournal: writes a fresh journal of the entries now held. */
    @Synchronized
    fun z() {
        t?.close()
        z.write(journalFileTmp) {
            writeUtf8(MAGIC).writeByte('\n'.code).writeUtf8(VERSION).writeByte('\n'.code)
            writeDecimalLong(APP_VERSION.toLong()).writeByte('\n'.code)
            writeDecimalLong(VALUE_COUNT.toLong()).writeByte('\n'.code).writeByte('\n'.code)
            for (entry in lruEntries.values) {
                if (entry.data != null) {
                    writeUtf8("$DIRTY ${entry.key}\n")
                } else {
                    writeUtf8("$CLEAN ${entry.key}")
                    for (length in entry.length) writeByte(' '.code).writeDecimalLong(length)
                    writeByte('\n'.code)
                }
            }
        }
        if (z.exists(journalFile)) z.atomicMove(journalFile, journalFileBackup)
        z.atomicMove(journalFileTmp, journalFile)
        z.delete(journalFileBackup)
        t = newJournalWriter()
        s = 0
        hasJournalErrors = false
        y = false
    }

    /** The snapshot of key's values, or null; close it when done reading. */
    @Synchronized
    operator fun get(key: String): Snapshot? {
        checkNotClosed()
        validateKey(key)
        initialize()
        val snapshot = lruEntries[key]?.newSnapshot() ?: return null
        s++
        t!!.writeUtf8("$READ $key\n").flush()
        if (journalRewriteRequired()) launchCleanup()
        return snapshot
    }

    /** An editor for key, or null while key is edited or read, or after a failed trim. */
    @Synchronized
    fun edit(key: String): c_2? {
        checkNotClosed()
        validateKey(key)
        initialize()
        var entry = lruEntries[key]
        if (entry?.data != null || (entry != null && entry.lockCount != 0)) return null
        if (x || y) {
            launchCleanup()
            return null
        }
        t!!.writeUtf8("$DIRTY $key\n").flush()
        if (hasJournalErrors) return null
        if (entry == null) {
            entry = DiskLruEntry(this, key)
            lruEntries[key] = entry
        }
        return c_2(entry, this).also { entry.data = it }
    }

    @Synchronized
    fun completeEdit(editor: c_2, success: Boolean) {
        val entry = editor.entry
        check(entry.data === editor)
        for (i in 0 until VALUE_COUNT) {
            val dirty = (entry.dirtyFiles[i] as A_2).path
            if (success && !entry.removalPending) {
                // Every value file exists once committed; one never written stays empty.
                val clean = (entry.cleanFiles[i] as A_2).path
                if (z.exists(dirty)) z.atomicMove(dirty, clean) else if (!z.exists(clean)) z.sink(clean).close()
                val length = z.metadata(clean).size ?: 0L
                size += length - entry.length[i]
                entry.length[i] = length
            } else {
                z.delete(dirty)
            }
        }
        entry.data = null
        if (entry.removalPending) {
            u(entry)
            return
        }
        s++
        val writer = t!!
        if (success || entry.readable) {
            entry.readable = true
            writer.writeUtf8("$CLEAN ${entry.key}")
            for (length in entry.length) writer.writeByte(' '.code).writeDecimalLong(length)
            writer.writeByte('\n'.code)
        } else {
            lruEntries.remove(entry.key)
            writer.writeUtf8("$REMOVE ${entry.key}\n")
        }
        writer.flush()
        if (size > maxSize || journalRewriteRequired()) launchCleanup()
    }

    @Synchronized
    fun remove(key: String): Boolean {
        checkNotClosed()
        validateKey(key)
        initialize()
        val entry = lruEntries[key] ?: return false
        val removed = u(entry)
        if (removed && size <= maxSize) x = false
        return removed
    }

    /** removeEntry: an entry still read or edited is only marked, and goes when released. */
    fun u(entry: DiskLruEntry): Boolean {
        if (entry.lockCount > 0) t?.let { it.writeUtf8("$DIRTY ${entry.key}\n"); it.flush() }
        if (entry.lockCount > 0 || entry.data != null) {
            entry.removalPending = true
            return true
        }
        for (i in 0 until VALUE_COUNT) {
            z.delete((entry.cleanFiles[i] as A_2).path)
            size -= entry.length[i]
            entry.length[i] = 0
        }
        s++
        t?.writeUtf8("$REMOVE ${entry.key}\n")
        lruEntries.remove(entry.key)
        if (journalRewriteRequired()) launchCleanup()
        return true
    }

    /** trimToSize: evicts the least recently used entries until the size fits. */
    fun v() {
        while (size > maxSize) {
            val oldest = lruEntries.values.firstOrNull { !it.removalPending } ?: return
            u(oldest)
        }
        x = false
    }

    fun size(): Long = synchronized(this) { size }

    @Synchronized
    override fun close() {
        if (!v || w) {
            w = true
            return
        }
        for (entry in lruEntries.values.toTypedArray()) entry.data?.let { completeEdit(it, false) }
        v()
        cleanupScope.cancel()
        t!!.close()
        t = null
        w = true
    }

    private fun journalRewriteRequired() = s >= 2000

    @Suppress("UNCHECKED_CAST")
    private fun launchCleanup() {
        cleanupScope.launch(block = TrimJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun checkNotClosed() = check(!w) { "cache is closed" }

    private fun validateKey(key: String) =
        require(A.regex.matches(key)) { "keys must match regex [a-z0-9_-]{1,120}: \"$key\"" }

    companion object {
        /** The key pattern. */
        @JvmField val A = k_2("[a-z0-9_-]{1,120}")
        const val JOURNAL = "journal"
        const val MAGIC = "libcore.io.DiskLruCache"
        const val VERSION = "1"
        const val APP_VERSION = 1
        const val VALUE_COUNT = 2
        const val CLEAN = "CLEAN"
        const val DIRTY = "DIRTY"
        const val REMOVE = "REMOVE"
        const val READ = "READ"
    }
}
