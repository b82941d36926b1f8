/*
 * Checks that Timer.elapsedNanos is non-negative and advances at least 2 ms across a 2 ms sleep.
 */
package timing

import org.junit.Assert.assertTrue
import org.junit.Test

class TimerTest {
    @Test
    fun elapsedNanosGrowsFromClassLoad() {
        val first = Timer.elapsedNanos()
        Thread.sleep(2)
        assertTrue(first >= 0 && Timer.elapsedNanos() - first >= 2_000_000)
    }
}
