/*
 * Tests the cache bridge under Robolectric: which image requests CachePolicies allows to be
 * cached, DefaultCachePolicy's oversize and space checks, and how MemoryMonitor trims a Coil
 * memory cache and tracks connectivity through register, the callbacks and unregister, in that
 * order.
 */
package cache.bridge

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import cache.coil.RealImageLoader
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Precision
import coil.size.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheBridgeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun inexactSizeAndOversizedRules() {
        fun allows(build: ImageRequest.Builder.() -> Unit) =
            CachePolicies.allowsCache(ImageRequest.Builder(context).data("x").apply(build).build())
        // Exact precision forbids caching and inexact allows it.
        assertFalse(allows { precision(Precision.EXACT) })
        assertTrue(allows { precision(Precision.INEXACT) })
        // Automatic: only when the size comes from the display.
        assertTrue(allows { })
        // An explicit size makes automatic precision count as exact, so caching is refused.
        assertFalse(allows { size(100, 100) })
        assertFalse(DefaultCachePolicy.INSTANCE.isOversized(Size(200, 50)))
        // A size with an undefined dimension counts as oversized, while a fully defined 200x50
        // does not.
        assertTrue(DefaultCachePolicy.INSTANCE.isOversized(Size(Dimension(200), Dimension.Undefined)))
        assertTrue(DefaultCachePolicy.INSTANCE.hasSpace())
    }

    @Test
    fun memoryMonitorTrimsTheCacheAndFollowsTheNetwork() {
        val loader = ImageLoader(context)
        val monitor = MemoryMonitor(RealImageLoader(context, loader))
        monitor.register()
        val key = MemoryCache.Key("k")
        loader.memoryCache!![key] = MemoryCache.Value(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        monitor.onTrimMemory(20) // UI hidden: kept
        // The single entry written above must still be there.
        assertEquals(1, loader.memoryCache!!.keys.size)
        monitor.onLowMemory()
        // onLowMemory empties the cache, so its size drops to 0.
        assertEquals(0, loader.memoryCache!!.size)
        monitor.onConnectivityChange(false)
        assertFalse(monitor.isConnected)
        monitor.unregister()
        // After unregister the monitor reports itself as shut down.
        assertTrue(monitor.isShutdown)
    }
}
