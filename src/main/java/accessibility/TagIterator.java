package accessibility;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.ConcurrentModificationException;

/**
 * Fields change role by method: target is cast to ByteBuffer, MapBuilder or Class, so a subclass must use
 * only the methods matching what it stores.
 */
public abstract class TagIterator {

    public int index;

    public int lastIndex;

    public int expectedModCount;

    public Object target;

    public TagIterator() {
        // Sets the static Utf8Safe.defaultInstance only on first construction; later instances reuse it.
        if (Utf8Safe.defaultInstance == null) {
            Utf8Safe.defaultInstance = new Utf8Safe(4);
        }
    }

    public int readShortAt(int offset) {
        // Offsets at or past expectedModCount read as 0. Otherwise the short is read at lastIndex
        // plus offset.
        return offset < this.expectedModCount ? ((ByteBuffer) this.target).getShort(this.lastIndex + offset) : 0;
    }

    public abstract Object getTag(View view);

    public abstract void setTag(View view, Object value);

    public abstract boolean shouldUpdate(Object current, Object value);

    public boolean hasNext() {
        return this.index < ((MapBuilder) this.target).length;
    }

    public void remove() {
        // Fails fast if the map's modCount moved since this iterator last synced.
        checkForComodification();
        // lastIndex -1 means nothing has been returned since the last removal.
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        MapBuilder map = (MapBuilder) this.target;
        map.checkIsMutable();
        map.removeEntryAt(this.lastIndex);
        this.lastIndex = -1;
        // Resyncs with the map after this iterator's own change so the next check passes.
        this.expectedModCount = map.modCount;
    }

    public void setTagAndDelegate(View view, Object value) {
        // Once SDK_INT reaches the level held in lastIndex, only setTag runs.
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            setTag(view, value);
            return;
        }
        Object tag;
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            tag = getTag(view);
        } else {
            // Below that level the value sits in the view tag keyed by index, and a tag of the
            // wrong class counts as absent.
            tag = view.getTag(this.index);
            if (!((Class) this.target).isInstance(tag)) {
                tag = null;
            }
        }
        if (shouldUpdate(tag, value)) {
            // Keeps the compat wrapper of an existing delegate, wraps a plain one, or creates one
            // when none is set.
            AccessibilityDelegateCompat delegateCompat = ViewCompat.getAccessibilityDelegate(view);
            if (delegateCompat == null) {
                delegateCompat = new AccessibilityDelegateCompat();
            }
            ViewCompat.setAccessibilityDelegate(view, delegateCompat);
            view.setTag(this.index, value);
            AccessibilityStateNotifier.notifyViewAccessibilityStateChangedIfNeeded(view, this.expectedModCount);
        }
    }

    public void checkForComodification() {
        if (((MapBuilder) this.target).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipRemovedEntries() {
        while (true) {
            int current = this.index;
            MapBuilder map = (MapBuilder) this.target;
            // Negative presenceArray entries mark removed slots. Stops at the first live slot or at length.
            if (current >= map.length || map.presenceArray[current] >= 0) {
                return;
            } else {
                this.index = current + 1;
            }
        }
    }

    // Variant that skips the shared default initialization.
    public TagIterator(int ignored) {
    }
}
