/*
 * Round-trips a small JSON payload through KeyBackup with one password. It then expects a wrong
 * password and 80 bytes that encrypt never produced to fail with two different exception types.
 */
package vn.ua.messenger.crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class KeyBackupTest {
    @Test
    fun roundTripAndWrongPasswordOrFile() {
        val plain = """{"v":1,"userId":"u1","username":"olena"}""".toByteArray()
        val file = KeyBackup.encrypt(plain, "correct horse".toCharArray())
        assertArrayEquals(plain, KeyBackup.decrypt(file, "correct horse".toCharArray()))
        assertThrows(KeyBackup.BadPasswordException::class.java) { KeyBackup.decrypt(file, "wrong".toCharArray()) }
        // A buffer that did not come from encrypt must be reported as a bad file rather than a bad
        // password, so the two failures stay distinguishable.
        assertThrows(KeyBackup.BadFileException::class.java) { KeyBackup.decrypt(ByteArray(80), "x".toCharArray()) }
    }
}
