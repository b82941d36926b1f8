/*
 * Builds a small JPEG and WebP files by hand in temp files and runs MetadataStripper's detect,
 * audit and strip on them. For the JPEG, audit refuses a file that still carries its EXIF and
 * comment segments and accepts the stripped copy. For the WebP, audit accepts a chunk whose
 * declared size fits the file and refuses ones that run past it.
 */
package vn.ua.messenger.media

import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MetadataStripperTest {
    /**
     * Each segment is 0xFF, the marker, then a big-endian length that counts its own two bytes
     * plus the payload. The 14-byte "secret comment" gets length 16, written as 0x00 0x10.
     */
    private fun seg(marker: Int, payload: ByteArray) = byteArrayOf(0xFF.toByte(), marker.toByte(),
        ((payload.size + 2) shr 8).toByte(), (payload.size + 2).toByte()) + payload

    @Test
    fun jpegLosesExifAndCommentButKeepsImageData() {
        // The scan holds 0xFF 0x00, a stuffed byte inside entropy data, which must come through
        // unchanged rather than be taken for a marker.
        val scan = byteArrayOf(0x12, 0xFF.toByte(), 0x00, 0x34)
        val jpeg = ByteArrayOutputStream().apply {
            write(byteArrayOf(0xFF.toByte(), 0xD8.toByte()))
            write(seg(0xE0, "JFIF\u0000\u0001\u0001".toByteArray()))
            write(seg(0xE1, "Exif\u0000\u0000GPS 50.45N 30.52E Pixel 8".toByteArray()))
            write(seg(0xFE, "secret comment".toByteArray()))
            write(seg(0xDB, ByteArray(65) { it.toByte() }))
            write(seg(0xDA, byteArrayOf(1, 1, 0, 0, 63, 0)))
            write(scan)
            write(byteArrayOf(0xFF.toByte(), 0xD9.toByte()))
        }.toByteArray()
        val src = File.createTempFile("src", ".jpg").apply { writeBytes(jpeg) }
        val dst = File.createTempFile("dst", ".jpg")
        val fmt = MetadataStripper.detect(src)
        assertEquals(MetadataStripper.Format.JPEG, fmt)
        assertFalse(MetadataStripper.audit(src, fmt))

        assertTrue(MetadataStripper.strip(src, dst, fmt, 6))
        val out = dst.readBytes()
        val text = String(out, Charsets.ISO_8859_1)
        assertFalse(text.contains("GPS") || text.contains("secret"))
        assertTrue(text.contains("JFIF"))
        // The last six output bytes must be the four scan bytes followed by the 0xFF 0xD9 end
        // marker.
        assertArrayEquals(scan + byteArrayOf(0xFF.toByte(), 0xD9.toByte()), out.copyOfRange(out.size - 6, out.size))
        assertTrue(MetadataStripper.audit(dst, fmt))
    }

    /**
     * The timeout fails the test if an audit does not return within ten seconds.
     */
    @Test(timeout = 10_000)
    fun webpAuditRefusesAChunkRunningPastTheFile() {
        // Little-endian 32-bit, as RIFF sizes are stored.
        fun le32(v: Long) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())
        fun webp(declared: Long) = File.createTempFile("img", ".webp").apply {
            val body = "WEBP".toByteArray() + "VP8 ".toByteArray() + le32(declared) + ByteArray(4)
            // The body is 4 + 4 + 4 + 4 = 16 bytes, so the RIFF size field is always 16.
            writeBytes("RIFF".toByteArray() + le32(body.size.toLong()) + body)
        }
        // A declared size of 4 matches the four bytes that follow the header, so the chunk ends
        // exactly at the end of the file.
        assertTrue(MetadataStripper.audit(webp(4), MetadataStripper.Format.WEBP))
        assertFalse(MetadataStripper.audit(webp(100), MetadataStripper.Format.WEBP))
        // A size near the 32-bit limit must also be refused.
        assertFalse(MetadataStripper.audit(webp(0xFFFFFFF8), MetadataStripper.Format.WEBP))
    }
}
