package vn.ua.messenger.crypto

import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Chunked AES-GCM encryption of streams. */
object MediaCrypto {
    // Stream format: consecutive GCM chunks of up to 64 KiB plaintext, each followed by its 16-byte tag.
    // Each chunk's IV is the base IV with its last four bytes replaced by the chunk index.
    // AAD marks the final chunk so a truncated stream fails to decrypt.
    private const val CHUNK_SIZE = 64 * 1024
    private const val TAG_BYTES = 16

    private fun chunkIv(base: ByteArray, index: Int): ByteArray {
        val iv = base.copyOf()
        // Writes the chunk index big-endian into IV bytes 8-11, so baseIv must be at least 12
        // bytes.
        iv[8] = (index ushr 24).toByte(); iv[9] = (index ushr 16).toByte()
        iv[10] = (index ushr 8).toByte(); iv[11] = index.toByte()
        return iv
    }

    private fun cipher(mode: Int, key: ByteArray, iv: ByteArray, last: Boolean) =
        Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            updateAAD(byteArrayOf(if (last) 1 else 0))
        }

    private fun readFully(stream: InputStream, buf: ByteArray): Int {
        var n = 0
        while (n < buf.size) {
            val r = stream.read(buf, n, buf.size - n)
            // A short count is returned only at end of stream.
            if (r < 0) break
            n += r
        }
        return n
    }

    fun encrypt(input: InputStream, output: OutputStream, key: ByteArray, baseIv: ByteArray) {
        var buf = ByteArray(CHUNK_SIZE)
        var spare = ByteArray(CHUNK_SIZE)
        var n = readFully(input, buf)
        var index = 0
        while (true) {
            // After the swap, spare holds the current chunk while buf receives the next one.
            val tmp = buf; buf = spare; spare = tmp
            // Reads ahead so the chunk knows whether it is final. Input of exactly 64 KiB gives
            // one full final chunk. Empty input gives a single 16-byte tag.
            val nextN = if (n == CHUNK_SIZE) readFully(input, buf) else 0
            val last = nextN == 0
            val ct = cipher(Cipher.ENCRYPT_MODE, key, chunkIv(baseIv, index++), last)
                .doFinal(spare, 0, n)
            output.write(ct)
            if (last) break
            n = nextN
        }
        output.flush()
    }

    fun decrypt(input: InputStream, output: OutputStream, key: ByteArray, baseIv: ByteArray) {
        var buf = ByteArray(CHUNK_SIZE + TAG_BYTES)
        var spare = ByteArray(CHUNK_SIZE + TAG_BYTES)
        var n = readFully(input, buf)
        var index = 0
        while (true) {
            val tmp = buf; buf = spare; spare = tmp
            // A full ciphertext chunk is 65552 bytes; anything shorter ends the stream.
            val nextN = if (n == buf.size) readFully(input, buf) else 0
            val last = nextN == 0
            val plain = cipher(Cipher.DECRYPT_MODE, key, chunkIv(baseIv, index++), last)
                .doFinal(spare, 0, n)   // throws AEADBadTag on any tamper
            output.write(plain)
            if (last) break
            n = nextN
        }
        output.flush()
    }

    fun newKey(): ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }
    fun newIv(): ByteArray = ByteArray(12).also { SecureRandom().nextBytes(it) }
}
