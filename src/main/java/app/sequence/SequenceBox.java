package app.sequence;

import java.util.Iterator;

/** A sequence of source's mapped elements without those the predicate accepts. */
public final class SequenceBox implements Sequence {
    public final Sequence source;
    public final Predicate predicate;

    public SequenceBox(SequenceWrapper source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
