/*
 * Feeds six bytes through one ExtractorInput and reads them in turn as length-prefixed varints and
 * as a big-endian integer, so each read starts where the last one stopped.
 */
package ebml

import androidx.media3.common.DataReader
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.ExtractorInput
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class EbmlReaderTest {
    private class Input(bytes: ByteArray, stream: ByteArrayInputStream = ByteArrayInputStream(bytes)) :
        ExtractorInput by DefaultExtractorInput(DataReader { b, o, l -> stream.read(b, o, l) }, 0, bytes.size.toLong())

    @Test
    fun readsVarintsAndBigEndianIntegers() {
        val input = Input(byteArrayOf(0x81.toByte(), 0x41, 0x00, 0x40, 0x01, 0x02))
        val varints = VarIntReader()
        assertEquals(1L, varints.readValue(input, false, true, 8))
        assertEquals(0x100L, varints.readValue(input, false, true, 8))
        // 0x40 says two bytes, more than maxLength 1.
        assertEquals(-2L, varints.readValue(input, false, true, 1))
        // Reads 0x01 0x02 as 258, which shows that the rejected 0x40 was consumed; otherwise this
        // read would see 0x40 0x01.
        assertEquals(258L, EbmlReader().readBigEndianLong(input, 2))
        // With no bytes left, this call returns -1.
        assertEquals(-1L, varints.readValue(input, true, true, 8))
    }
}
