package sources;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

/** The iterator over a ViewGroup's children (androidx.core ViewGroup.iterator()). */
public final class ArrayListSource implements Iterator<View> {
    public final Iterator<View> children;

    public ArrayListSource(ViewGroup group) {
        this.children = ViewGroupKt.iterator(group);
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public View next() {
        return children.next();
    }

    @Override
    public void remove() {
        children.remove();
    }
}
