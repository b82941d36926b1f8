package snapshot;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** androidx.compose.runtime.snapshots.SnapshotStateList (final, so held here). */
public final class TrackedList {
    public final SnapshotStateList list = new SnapshotStateList();

    public boolean add(Object element) {
        return list.add(element);
    }

    public int size() {
        return list.size();
    }

    public Object get(int index) {
        return list.get(index);
    }
}
