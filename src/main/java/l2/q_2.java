package l2;

import androidx.media3.extractor.Extractor;

/** androidx.media3.extractor.ExtractorsFactory; a() is createExtractors(). */
public interface q_2 extends androidx.media3.extractor.ExtractorsFactory {
    Extractor[] a();

    @Override
    default Extractor[] createExtractors() {
        return a();
    }
}
