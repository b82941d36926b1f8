/*
 * Checks which characters isCheckSymbol accepts: of "*~$=UuAz0", only the first six.
 */
package io.ixvilix.encoding.base32.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class HelpersTest {
    @Test
    fun crockfordCheckSymbols() {
        assertEquals(listOf('*', '~', '$', '=', 'U', 'u'), "*~$=UuAz0".filter { _HelpersKt.isCheckSymbol(it) }.toList())
    }
}
