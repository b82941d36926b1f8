package z2;

/** androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate; d() is evaluate(). */
public interface g_2 extends androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate {
    boolean d(int majorVersion, int id0, int id1, int id2, int id3);

    @Override
    default boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return d(majorVersion, id0, id1, id2, id3);
    }
}
