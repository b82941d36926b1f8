package melleria.zk;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's void operation with an object-returning run_2 beside it (hand it on as op::run_2). */
interface EndorsementOperation extends FilterExceptions.ThrowingNativeVoidOperation {
    java.lang.Object run_2() throws Exception;
}
