package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** A sequence of source's mapped elements without those the predicate accepts. */
public final class SequenceBox implements Sequence {
    public final Sequence source;
    public final Function1 predicate;

    public SequenceBox(SequenceWrapper source, Function1 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
