package j6

import okio.Buffer
import okio.ForwardingSink

/** okio.ForwardingSink; r(source, byteCount) is write(source, byteCount). */
abstract class q_2(delegate: H_2) : ForwardingSink(delegate) {
    open fun r(source: j_2, byteCount: Long) = super.write(source.buffer, byteCount)

    override fun write(source: Buffer, byteCount: Long) = r(j_2(source), byteCount)
}
