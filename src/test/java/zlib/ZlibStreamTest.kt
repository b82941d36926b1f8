/*
 * Round-trips two texts through one deflating and one inflating ZlibStream. Both streams keep
 * working across messages.
 */
package zlib

import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ZlibStreamTest {
    @Test
    fun deflateInflateRoundTripWithoutTheEmptyBlockTail() {
        val deflater = ZlibStream(0, false)
        val inflater = ZlibStream(1, false)
        for (text in listOf("Hello, Hello, Hello!", "second message")) {
            val message = Buffer().writeUtf8(text)
            deflater.deflate(message)
            val wire = message.snapshot()
            // The compressed bytes must not end with this four-byte tail.
            assertFalse(wire.endsWith("0000ffff".decodeHex()))
            // Inflation replaces the buffer's compressed bytes with the text again.
            inflater.inflate(message)
            assertEquals(text, message.readUtf8())
        }
        deflater.close()
        inflater.close()
        // Only built and closed, to check that close works for this configuration.
        ZlibStream(2, true).close()
    }
}
