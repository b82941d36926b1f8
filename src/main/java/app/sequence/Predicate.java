package app.sequence;

/** A test on one element, answering a Boolean. */
public interface Predicate extends functions.Function1 {
}
