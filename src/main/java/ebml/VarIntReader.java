/*
 * Reads variable-length integers whose first byte's highest set bit gives the total length, 1 to 8
 * bytes; readValue gathers the bytes and decodeValue joins them big-endian.
 */
package ebml;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarIntReader {

    public static final long[] lengthMasks = {0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};

    public final byte[] buffer = new byte[8];
    public int state;
    public int length;

    public static long decodeValue(byte[] bytes, int length, boolean removeMask) {
        long value = bytes[0] & 0xFFL;
        if (removeMask) {
            // For example, 0x41 0x23 has length 2; clearing mask 0x40 leaves 0x01, and joining the
            // second byte gives 0x0123.
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 0xFFL);
        }
        return value;
    }

    public static int findLength(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & lengthMasks[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public final long readValue(ExtractorInput input, boolean allowEof, boolean removeLengthMask, int maxLength) throws IOException {
        if (state == 0) {
            // Returns -1 only when allowEof is set and the input ends before the first byte.
            if (!input.readFully(buffer, 0, 1, allowEof)) return -1;
            length = findLength(buffer[0] & 0xFF);
            if (length == -1) throw new IllegalStateException("No valid varint length mask found");
            // State 1 means the first byte is consumed, so if reading the rest throws, the next
            // call reuses the stored length instead of reading a new first byte.
            state = 1;
        }
        if (length > maxLength) {
            state = 0;
            return -2;
        }
        if (length != 1) {
            input.readFully(buffer, 1, length - 1, false);
        }
        state = 0;
        return decodeValue(buffer, length, removeLengthMask);
    }
}
