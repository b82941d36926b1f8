package l2;

import java.io.IOException;

/** androidx.media3.extractor.ExtractorInput; a() is readFully. */
public interface k_2 extends androidx.media3.extractor.ExtractorInput {
    default boolean a(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            return readFully(target, offset, length, allowEndOfInput);
        } catch (IOException e) {
            throw k_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
