/*
 * Keeps the state of an EBML element reader: a stack of open elements, the current element's id,
 * content size and state, the processor to report to, and a variable-length integer reader.
 */
package ebml;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public final byte[] buffer;
    public final ArrayDeque elementStack;
    public long elementContentSize;
    public int elementId;
    public int elementState;
    public EbmlProcessor listener;
    public final VarIntReader varIntParser;

    public EbmlReader() {
        this.buffer = new byte[8];
        this.elementStack = new ArrayDeque();
        this.varIntParser = new VarIntReader();
    }

    public final long readBigEndianLong(ExtractorInput input, int length) throws IOException {
        byte[] buffer = this.buffer;
        input.readFully(buffer, 0, length, false);
        long value = 0;
        for (int i = 0; i < length; ++i) {
            // Bytes are masked to 0..255 before shifting in, so 0x01 0xFF with length 2 gives 511,
            // not a sign-extended value; length must not exceed 8, the scratch buffer's size.
            value = value << 8 | (buffer[i] & 255);
        }

        return value;
    }
}
