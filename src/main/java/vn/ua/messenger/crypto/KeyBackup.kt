/*
 * Encrypts a byte array under a password and decrypts it back, using AES-GCM with a 128-bit tag
 * and a key derived by PBKDF2-HMAC-SHA256 from the password and a random salt. The output is a
 * header (magic, iteration count, salt, IV) followed by the ciphertext and tag. The header is also
 * fed in as AAD, so altering any header byte makes decryption fail. decrypt checks the header
 * before deriving a key and turns any cipher failure into BadPasswordException.
 */
package vn.ua.messenger.crypto

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object KeyBackup {
    private val MAGIC = "UAMKEYS1".toByteArray(Charsets.US_ASCII)
    /**
     * New files always record this count in the header, and decrypt uses whatever count the header
     * holds.
     */
    private const val ITERATIONS = 600_000
    private const val MIN_ITERATIONS = 100_000
    private const val MAX_ITERATIONS = 5_000_000

    private fun deriveKey(cs: CharArray, salt: ByteArray, iterations: Int): ByteArray {
        val spec = PBEKeySpec(cs, salt, iterations, 256)
        return try {
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }

    fun encrypt(plain: ByteArray, password: CharArray): ByteArray {
        val rnd = SecureRandom()
        val salt = ByteArray(16).also(rnd::nextBytes)
        val iv = ByteArray(12).also(rnd::nextBytes)
        val header = MAGIC + ByteBuffer.allocate(4).putInt(ITERATIONS).array() + salt + iv
        val key = deriveKey(password, salt, ITERATIONS)
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        c.updateAAD(header)
        key.fill(0)
        return header + c.doFinal(plain)
    }

    fun decrypt(data: ByteArray, password: CharArray): ByteArray {
        // The minimum size is 8 magic + 4 count + 16 salt + 12 IV + 16 tag = 56 bytes, which is
        // the size of an empty plaintext.
        if (data.size < MAGIC.size + 4 + 16 + 12 + 16 || !data.copyOf(MAGIC.size).contentEquals(MAGIC))
            throw BadFileException()
        val iterations = ByteBuffer.wrap(data, MAGIC.size, 4).int
        // Bounding the count stops a malformed header from forcing a trivially short or extremely
        // long key derivation.
        if (iterations !in MIN_ITERATIONS..MAX_ITERATIONS) throw BadFileException()
        val off = MAGIC.size + 4
        val salt = data.copyOfRange(off, off + 16)
        val iv = data.copyOfRange(off + 16, off + 28)
        val headerLen = off + 28
        val key = deriveKey(password, salt, iterations)
        return try {
            val c = Cipher.getInstance("AES/GCM/NoPadding")
            c.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            // The AAD is the first 40 bytes, the same header that encrypt authenticated.
            c.updateAAD(data.copyOf(headerLen))
            c.doFinal(data, headerLen, data.size - headerLen)
        } catch (e: GeneralSecurityException) {
            throw BadPasswordException()
        } finally {
            key.fill(0)
        }
    }

    class BadFileException : Exception("not a key backup file")
    class BadPasswordException : Exception("wrong password or corrupted file")
}
