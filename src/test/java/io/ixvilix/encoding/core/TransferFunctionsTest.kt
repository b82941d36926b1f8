/*
 * Checks LambdaByKind(13) against LambdaByKind(12) at one point each, then checks that 13 undoes
 * 12 to within 1e-9 on negative, zero and positive inputs.
 */
package io.ixvilix.encoding.core

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import org.junit.Assert.assertEquals
import org.junit.Test

class TransferFunctionsTest {
    @Test
    fun srgbEncodeDecodeRoundTrip() {
        val encode: DoubleFunction = LambdaByKind(12)
        val decode: DoubleFunction = LambdaByKind(13)
        assertEquals(0.214, decode(0.5), 0.001)
        assertEquals(-0.01292, encode(-0.001), 0.00001)
        for (x in listOf(-0.7, -0.002, 0.0, 0.003, 0.2, 0.5, 1.0)) assertEquals(x, decode(encode(x)), 1e-9)
    }
}
