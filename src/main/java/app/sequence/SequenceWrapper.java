/*
 * Pairs a source sequence with a function and defers all work to iteration: each call to iterator
 * hands this wrapper to a new FlatteningIterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** A sequence of source's elements passed through function. */
public final class SequenceWrapper implements Sequence {
    public final Sequence source;
    public final Function1 function;

    public SequenceWrapper(Sequence source, Function1 function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public Iterator iterator() {
        return new FlatteningIterator(this);
    }
}
