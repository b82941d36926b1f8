package j6;

import java.io.IOException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.BufferedSource;
import okio.InflaterSource;
import okio.Source;
import okio.Timeout;

/** okio.InflaterSource (final, so wrapped). */
public final class u_2 implements Source {
    public final InflaterSource source;

    public u_2(BufferedSource source, Inflater inflater) {
        this.source = new InflaterSource(source, inflater);
    }

    public final long readOrInflate(Buffer sink, long byteCount) throws IOException {
        return source.readOrInflate(sink, byteCount);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
