package m5;

/** kotlin.coroutines.Continuation. */
public interface c_2 extends kotlin.coroutines.Continuation {
}
