/*
 * Pins TripleKey's equality, hash and string form and IndexedList's equality, using zxing RSS
 * DataCharacter and FinderPattern values as the parts.
 */
package app.pair

import com.google.zxing.oned.rss.DataCharacter
import com.google.zxing.oned.rss.FinderPattern
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TripleKeyTest {
    @Test
    fun equalityAndHashRules() {
        val l = DataCharacter(5, 1)
        val r = DataCharacter(9, 2)
        val f = FinderPattern(3, intArrayOf(0, 4), 0, 4, 0)
        assertEquals(TripleKey(l, r, f), TripleKey(DataCharacter(5, 1), DataCharacter(9, 2), f))
        // Swapped sides: equal hashes, yet not equal.
        assertNotEquals(TripleKey(l, r, f), TripleKey(r, l, f))
        // The hash ignores which side each character sits on, so swapping keeps the hash while
        // equals still tells the two apart.
        assertEquals(TripleKey(l, r, f).hashCode(), TripleKey(r, l, f).hashCode())
        assertEquals("[ 5(1) , 9(2) : 3 ]", TripleKey(l, r, f).toString())
        // Null right and finder parts print as null instead of failing.
        assertEquals("[ 5(1) , null : null ]", TripleKey(l, null, null).toString())
        // The count takes no part in a row's equality.
        assertEquals(IndexedList(1, arrayListOf(TripleKey(l, r, f))), IndexedList(2, arrayListOf(TripleKey(l, r, f))))
    }
}
