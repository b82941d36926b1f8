package continuation;

/** kotlin.coroutines.Continuation. */
public interface Resumable extends kotlin.coroutines.Continuation {
}
