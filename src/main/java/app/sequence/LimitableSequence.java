package app.sequence;

import kotlin.sequences.Sequence;

/** A sequence that can be cut to its first elements. */
public interface LimitableSequence {
    Sequence limit(int length);
}
