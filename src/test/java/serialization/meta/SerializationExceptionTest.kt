/*
 * Checks that UnknownFieldException is both an IllegalArgumentException and a
 * SerializationException whose message names the index, and that @UseSerializer's with defaults to
 * KSerializer.
 */
package serialization.meta

import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializationExceptionTest {
    @UseSerializer
    private class Plain

    @Test
    fun unknownFieldIsASerializationExceptionWithItsIndex() {
        val e: IllegalArgumentException = UnknownFieldException(7)
        assertEquals("An unknown field for index 7", (e as SerializationException).message)
        assertEquals(KSerializer::class.java, Plain::class.java.getAnnotation(UseSerializer::class.java)!!.with.java)
    }
}
