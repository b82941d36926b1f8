/*
 * Verifies under Robolectric that AppRepositoryHolder.getInstance returns one shared instance
 * across calls and that this instance keeps the context it was given.
 */
package app.runtime

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRepositoryHolderTest {
    @Test
    fun oneSharedImageLoader() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val first = AppRepositoryHolder.getInstance(context)
        assertSame(first, AppRepositoryHolder.getInstance(context))
        // The instance holds the very context passed in, compared by identity.
        assertSame(context, first.context)
    }
}
