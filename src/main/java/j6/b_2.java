package j6;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/** okio.Okio: the buffer() overloads. */
public final class b_2 {
    private b_2() {
    }

    public static BufferedSink b(Sink sink) {
        return Okio.buffer(sink);
    }

    public static BufferedSource c(Source source) {
        return Okio.buffer(source);
    }
}
