package base;

/** The memberless base of BaseSequence. */
public abstract class AbstractSequenceBase {
}
