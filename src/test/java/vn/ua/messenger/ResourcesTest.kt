/*
 * Checks that R's hand-kept constants point at the matching entries in the built resource table.
 * It looks at one string's value, the entry names of a string and a drawable, and a plural
 * formatted for 5.
 */
package vn.ua.messenger

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hand-kept R ids resolve through the resource table that aapt builds from src/main/res. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun pinnedIdsResolveToTheirResources() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        assertEquals("UA Messenger", res.getString(R.string.app_name))
        assertEquals("app_name", res.getResourceEntryName(R.string.app_name))
        assertEquals("app_logo", res.getResourceEntryName(R.drawable.app_logo))
        // Only the number is checked, so the plural's wording can change without breaking this
        // assertion.
        assertTrue(res.getQuantityString(R.plurals.members_count, 5, 5).contains("5"))
    }
}
