package app.sequence;

import java.util.Iterator;

/** A sequence of source's elements passed through function. */
public final class SequenceWrapper implements Sequence {
    public final Sequence source;
    public final functions.Function1 function;

    public SequenceWrapper(Sequence source, functions.Function1 function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public Iterator iterator() {
        return new FlatteningIterator(this);
    }
}
