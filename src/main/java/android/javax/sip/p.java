package android.javax.sip;

/** androidx.media3.extractor.mkv.EbmlProcessor. */
public interface p extends androidx.media3.extractor.mkv.EbmlProcessor {
}
