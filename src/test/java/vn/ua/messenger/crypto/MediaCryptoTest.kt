/*
 * Encrypts 150,000 bytes with MediaCrypto and decrypts them back. It then checks that an encrypted
 * stream cut short at a chunk boundary fails to decrypt instead of yielding fewer bytes.
 */
package vn.ua.messenger.crypto

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MediaCryptoTest {
    @Test
    fun multiChunkRoundTripAndTruncationFails() {
        // 150,000 bytes span three 64 KiB chunks: 2 × 65,536 = 131,072, with 18,928 bytes left for
        // a partial third chunk.
        val plain = ByteArray(150_000) { (it * 31).toByte() }
        val key = MediaCrypto.newKey()
        val iv = MediaCrypto.newIv()
        val enc = ByteArrayOutputStream().also { MediaCrypto.encrypt(ByteArrayInputStream(plain), it, key, iv) }.toByteArray()
        val dec = ByteArrayOutputStream().also { MediaCrypto.decrypt(ByteArrayInputStream(enc), it, key, iv) }.toByteArray()
        assertArrayEquals(plain, dec)
        // Dropping the last chunk must not pass as a shorter file.
        val cut = enc.copyOf(2 * (64 * 1024 + 16))
        assertThrows(Exception::class.java) {
            MediaCrypto.decrypt(ByteArrayInputStream(cut), ByteArrayOutputStream(), key, iv)
        }
    }
}
