/*
 * Builds a disk cache in a temporary folder with a 10-byte limit and walks one entry through
 * write, read and eviction. A key can't be edited while a snapshot of it is open, and a second
 * 6-byte entry brings the total to 12 and evicts the first. A cache built again over the same
 * folder then finds the surviving entry through the journal.
 */
package diskcache

import android.app.Application
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiskCacheTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun putReadBackAndTrimPastTheSize() {
        val builder = DiskCacheBuilder().apply {
            directory = tmp.root.toOkioPath()
            fileSystem = FileSystem.SYSTEM
            dispatcher = Dispatchers.Unconfined
            // With minSize and maxSize both at 10, the limit is 10 bytes whatever the ratio gives,
            // and the 12-byte eviction below depends on that.
            maxSizeRatio = 0.5
            minSize = 10
            maxSize = 10
        }
        val cache = builder.build().cache
        fun put(key: String, text: String) {
            val editor = cache.edit(key)!!
            FileSystem.SYSTEM.write(editor.file(0)) { writeUtf8(text) }
            editor.commit()
        }
        fun read(snapshot: Snapshot) = FileSystem.SYSTEM.read(snapshot.entry.cleanFiles[0] as Path) { readUtf8() }

        put("a", "123456")
        val snapshot = cache["a"]!!
        assertEquals("123456", read(snapshot))
        assertNull(cache.edit("a")) // not while it is read
        SnapshotCloser(snapshot).close()
        put("b", "abcdef") // 12 bytes > 10: the oldest goes
        assertNull(cache["a"])
        assertEquals(6L, cache.size())
        cache.close()
        // The journal brings b back.
        assertEquals("abcdef", read(builder.build().cache["b"]!!))
    }
}
