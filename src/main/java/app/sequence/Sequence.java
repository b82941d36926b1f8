package app.sequence;

/** kotlin.sequences.Sequence, for the Java sequences here. */
public interface Sequence extends kotlin.sequences.Sequence {
}
