/*
 * Checks VelocityTracker on samples taken every 10 ms: clamping to a maximum speed, the negative
 * direction and too few points.
 */
package app.velocity

import org.junit.Assert.assertEquals
import org.junit.Test

class VelocityTrackerTest {
    @Test
    fun constantSpeedDragGivesThatSpeedClamped() {
        val tracker = VelocityTracker()
        // 2 px per ms over 90 ms: 2000 px/s.
        for (t in 0..90 step 10) tracker.addDataPoint(2f * t, t.toLong())
        assertEquals(2000f, tracker.calculateVelocity(5000f), 1f)
        // The 2000 px/s result is clamped exactly to the 1500 limit.
        assertEquals(1500f, tracker.calculateVelocity(1500f), 0f)

        val back = VelocityTracker()
        for (t in 0..90 step 10) back.addDataPoint(-3f * t, t.toLong())
        // -3 px per ms is -3000 px/s, clamped to -1000, so the limit bounds the magnitude in both
        // directions.
        assertEquals(-1000f, back.calculateVelocity(1000f), 0f)
        // Two points are too few for the fit.
        val short = VelocityTracker()
        short.addDataPoint(0f, 0)
        short.addDataPoint(10f, 10)
        assertEquals(0f, short.calculateVelocity(1000f), 0f)
    }
}
