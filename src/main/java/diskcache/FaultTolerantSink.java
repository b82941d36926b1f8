/*
 * Forwards to another sink but turns I/O failures into a flag: each IOException from close, flush
 * or write sets failed and is handed to onException instead of propagating. After a failure,
 * writes drop their bytes, while flush and close still reach the delegate.
 */
package diskcache;


import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultTolerantSink extends ForwardingSink {
    public final JournalErrorFlag onException;
    public boolean failed;

    public FaultTolerantSink(Sink sink, JournalErrorFlag onException) {
        super(sink);
        this.onException = onException;
    }

    @Override
    public final void close() {
        try {
            // Keeps the checked catch below valid.
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            // The flag stays set for the sink's lifetime; nothing clears it.
            this.failed = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        // After a failure the bytes go to source.skip rather than the delegate, and no exception is
        // thrown.
        if (this.failed) {
            // Skipping still consumes byteCount bytes from source, as a successful write would, so
            // the caller's buffer drains the same way.
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onException.invoke(e);
        }
    }
}
