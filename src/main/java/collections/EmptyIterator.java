package collections;

import java.util.Iterator;

/** kotlin.collections.EmptyIterator. */
public final class EmptyIterator {
    public static final Iterator INSTANCE = kotlin.collections.EmptyIterator.INSTANCE;

    private EmptyIterator() {
    }
}
