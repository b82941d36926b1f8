/*
 * A Closeable that forwards close to one Snapshot, so closing it releases that snapshot.
 */
package diskcache;

import java.io.Closeable;

public final class SnapshotCloser implements Closeable {
    public final Snapshot snapshot;

    public SnapshotCloser(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
