/*
 * Keeps a size-bounded set of entries in a directory, each with VALUE_COUNT value files, and logs
 * every change to an append-only journal so the state survives restarts. initialize, which get,
 * edit and remove call first, rebuilds lruEntries and size from the journal or writes a new one. A
 * writer takes an editor from edit and fills its dirty files; completeEdit turns them into clean
 * files and logs CLEAN or REMOVE. Eviction and journal rewrites are not done inline but launched
 * as a TrimJob on cleanupScope when size passes maxSize or the journal holds 2000 redundant lines.
 */
package diskcache

import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A journaled LRU cache of files in a directory: each key has VALUE_COUNT files, entries are
 * evicted oldest first once their size passes maxSize. Journal lines: CLEAN key lengths..,
 * DIRTY key, REMOVE key, READ key.
 */
class DiskLruCache(
    private val maxSize: Long,
    dispatcher: CoroutineDispatcher,
    @JvmField val fileSystem: FileSystem,
    @JvmField val directory: Path,
) : Closeable {
    private val journalFile = directory.resolve(JOURNAL)
    private val journalFileTmp = directory.resolve("$JOURNAL.tmp")
    private val journalFileBackup = directory.resolve("$JOURNAL.bkp")
    /**
     * Access order: each lookup moves an entry to the end, so iteration starts at the least
     * recently used entry, which trimToSize evicts first.
     */
    private val lruEntries = LinkedHashMap<String, DiskLruEntry>(0, 0.75f, true)
    /**
     * SupervisorJob keeps one failed cleanup from cancelling the scope, so later launches still
     * run until close cancels it.
     */
    private val cleanupScope = CoroutineScope(SupervisorJob() + dispatcher)
    private var size = 0L

    @JvmField var operationsSinceRewrite = 0

    @JvmField var journalWriter: BufferedSink? = null
    /**
     * Set through JournalErrorFlag, the callback given to the journal's FaultTolerantSink; edit
     * hands out no editor while it is set, and writeJournal clears it.
     */
    @JvmField var hasJournalErrors = false

    @JvmField var initialized = false

    @JvmField var closed = false

    @JvmField var mostRecentTrimFailed = false

    @JvmField var mostRecentRebuildFailed = false

    @Synchronized
    fun initialize() {
        if (initialized) return
        fileSystem.delete(journalFileTmp)
        if (fileSystem.exists(journalFileBackup)) {
            // A backup is left when writeJournal stopped between its moves: if a journal is also
            // present the backup is stale and deleted, otherwise the backup becomes the journal.
            if (fileSystem.exists(journalFile)) fileSystem.delete(journalFileBackup) else fileSystem.atomicMove(journalFileBackup, journalFile)
        }
        if (fileSystem.exists(journalFile)) {
            try {
                readJournal()
                processJournal()
                initialized = true
                return
            } catch (_: IOException) {
            }
            // Any IOException while reading, such as a bad header or line, discards the whole
            // directory and falls through to write a new journal.
            fileSystem.deleteRecursively(directory)
            closed = false
        }
        writeJournal()
        initialized = true
    }

    private fun readJournal() {
        var lineCount = 0
        fileSystem.read(journalFile) {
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
        // For example, 10 journal lines describing 3 live entries give 7, counted toward the 2000
        // that trigger cleanup.
        operationsSinceRewrite = lineCount - lruEntries.size
        journalWriter = newJournalWriter()
    }

    private fun readJournalLine(line: String) {
        // A CLEAN line needs 2 + VALUE_COUNT parts, so "CLEAN k 12 0" sets lengths 12 and 0; the
        // other commands need exactly two parts.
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
            // A DIRTY line not followed by CLEAN or REMOVE leaves an editor on the entry, and
            // processJournal then deletes that entry's files.
            parts[0] == DIRTY && parts.size == 2 -> entry.data = DiskLruEditor(entry, this)
            parts[0] == READ && parts.size == 2 -> Unit
            else -> throw IOException("unexpected journal line: $line")
        }
    }

    private fun processJournal() {
        var total = 0L
        val iterator = lruEntries.values.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Entries still holding an editor were mid-edit when the journal ended: their clean
            // and dirty files are deleted and they are dropped, so only clean entries count toward
            // size.
            if (entry.data == null) {
                total += entry.length.sum()
            } else {
                entry.data = null
                for (i in 0 until VALUE_COUNT) {
                    fileSystem.delete(entry.cleanFiles[i] as Path)
                    fileSystem.delete(entry.dirtyFiles[i] as Path)
                }
                iterator.remove()
            }
        }
        size = total
    }

    private fun newJournalWriter(): BufferedSink =
        FaultTolerantSink(fileSystem.appendingSink(journalFile), JournalErrorFlag(this)).buffer()

    /** Writes a fresh journal of the entries now held. */
    @Synchronized
    fun writeJournal() {
        journalWriter?.close()
        fileSystem.write(journalFileTmp) {
            writeUtf8(MAGIC).writeByte('\n'.code).writeUtf8(VERSION).writeByte('\n'.code)
            writeDecimalLong(APP_VERSION.toLong()).writeByte('\n'.code)
            writeDecimalLong(VALUE_COUNT.toLong()).writeByte('\n'.code).writeByte('\n'.code)
            // An entry with an open editor is written as DIRTY only, so a reload discards it.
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
        // The old journal becomes the backup before the temp file replaces it, and the backup is
        // deleted last, so a stop at any point leaves a journal or a backup that initialize can
        // use.
        if (fileSystem.exists(journalFile)) fileSystem.atomicMove(journalFile, journalFileBackup)
        fileSystem.atomicMove(journalFileTmp, journalFile)
        fileSystem.delete(journalFileBackup)
        journalWriter = newJournalWriter()
        operationsSinceRewrite = 0
        hasJournalErrors = false
        mostRecentRebuildFailed = false
    }

    /** The snapshot of key's values, or null; close it when done reading. */
    @Synchronized
    operator fun get(key: String): Snapshot? {
        checkNotClosed()
        validateKey(key)
        initialize()
        val snapshot = lruEntries[key]?.newSnapshot() ?: return null
        operationsSinceRewrite++
        journalWriter!!.writeUtf8("$READ $key\n").flush()
        if (journalRewriteRequired()) launchCleanup()
        return snapshot
    }

    /** An editor for key, or null while key is edited or read, or after a failed trim. */
    @Synchronized
    fun edit(key: String): DiskLruEditor? {
        checkNotClosed()
        validateKey(key)
        initialize()
        var entry = lruEntries[key]
        if (entry?.data != null || (entry != null && entry.lockCount != 0)) return null
        if (mostRecentTrimFailed || mostRecentRebuildFailed) {
            launchCleanup()
            return null
        }
        // DIRTY is flushed before the editor exists, so an edit cut short is seen on reload; if
        // hasJournalErrors is set after this write, no editor is returned.
        journalWriter!!.writeUtf8("$DIRTY $key\n").flush()
        if (hasJournalErrors) return null
        if (entry == null) {
            entry = DiskLruEntry(this, key)
            lruEntries[key] = entry
        }
        return DiskLruEditor(entry, this).also { entry.data = it }
    }

    @Synchronized
    fun completeEdit(editor: DiskLruEditor, success: Boolean) {
        val entry = editor.entry
        check(entry.data === editor)
        for (i in 0 until VALUE_COUNT) {
            val dirty = entry.dirtyFiles[i] as Path
            if (success && !entry.removalPending) {
                // Every value file exists once committed; one never written stays empty.
                val clean = entry.cleanFiles[i] as Path
                if (fileSystem.exists(dirty)) fileSystem.atomicMove(dirty, clean) else if (!fileSystem.exists(clean)) fileSystem.sink(clean).close()
                val length = fileSystem.metadata(clean).size ?: 0L
                // Size moves by the difference; for example, replacing a 100-byte value with a
                // 40-byte one lowers it by 60.
                size += length - entry.length[i]
                entry.length[i] = length
            } else {
                // On abort, or when the entry is pending removal, only the dirty files are deleted
                // and the clean ones stay.
                fileSystem.delete(dirty)
            }
        }
        entry.data = null
        if (entry.removalPending) {
            removeEntry(entry)
            return
        }
        operationsSinceRewrite++
        val writer = journalWriter!!
        // A failed edit of a previously readable entry keeps its old values and logs CLEAN again;
        // a failed first edit drops the entry and logs REMOVE.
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
        val removed = removeEntry(entry)
        if (removed && size <= maxSize) mostRecentTrimFailed = false
        return removed
    }

    /** An entry still read or edited is only marked, and goes when released. */
    fun removeEntry(entry: DiskLruEntry): Boolean {
        if (entry.lockCount > 0) journalWriter?.let { it.writeUtf8("$DIRTY ${entry.key}\n"); it.flush() }
        // Files in use are kept: the entry is only flagged, and for an entry under edit,
        // completeEdit calls removeEntry once its editor finishes.
        if (entry.lockCount > 0 || entry.data != null) {
            entry.removalPending = true
            return true
        }
        for (i in 0 until VALUE_COUNT) {
            fileSystem.delete(entry.cleanFiles[i] as Path)
            size -= entry.length[i]
            entry.length[i] = 0
        }
        operationsSinceRewrite++
        journalWriter?.writeUtf8("$REMOVE ${entry.key}\n")
        lruEntries.remove(entry.key)
        if (journalRewriteRequired()) launchCleanup()
        return true
    }

    /** Evicts the least recently used entries until the size fits. */
    fun trimToSize() {
        while (size > maxSize) {
            // Takes the oldest entry not already pending removal; if none is left, the loop
            // returns and mostRecentTrimFailed keeps its value.
            val oldest = lruEntries.values.firstOrNull { !it.removalPending } ?: return
            removeEntry(oldest)
        }
        mostRecentTrimFailed = false
    }

    fun size(): Long = synchronized(this) { size }

    @Synchronized
    override fun close() {
        if (!initialized || closed) {
            closed = true
            return
        }
        // Copied first because completeEdit may remove entries during the loop; every open edit is
        // aborted.
        for (entry in lruEntries.values.toTypedArray()) entry.data?.let { completeEdit(it, false) }
        trimToSize()
        cleanupScope.cancel()
        journalWriter!!.close()
        journalWriter = null
        closed = true
    }

    private fun journalRewriteRequired() = operationsSinceRewrite >= 2000

    @Suppress("UNCHECKED_CAST")
    private fun launchCleanup() {
        cleanupScope.launch(block = TrimJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun checkNotClosed() = check(!closed) { "cache is closed" }

    /**
     * Keys must be 1 to 120 lowercase letters, digits, underscores or hyphens, so they hold no
     * spaces that would break journal lines; any other key throws IllegalArgumentException.
     */
    private fun validateKey(key: String) =
        require(LEGAL_KEY_PATTERN.matches(key)) { "keys must match regex [a-z0-9_-]{1,120}: \"$key\"" }

    companion object {
        /** The key pattern. */
        @JvmField val LEGAL_KEY_PATTERN = Regex("[a-z0-9_-]{1,120}")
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
