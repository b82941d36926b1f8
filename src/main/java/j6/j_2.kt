package j6

import okio.Buffer
import okio.Sink
import okio.Source
import okio.Timeout

/** okio.Buffer (a final class, so reached through this Source and Sink over one). */
class j_2 @JvmOverloads constructor(@JvmField val buffer: Buffer = Buffer()) : Source by buffer, Sink by buffer {
    /** skip(byteCount) */
    fun J(byteCount: Long) = buffer.skip(byteCount)

    override fun timeout(): Timeout = buffer.timeout()

    override fun close() = buffer.close()
}
