package melleria.zk;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's void operation with an object-returning runObject beside it (hand it on as op::runObject). */
interface EndorsementOperation extends FilterExceptions.ThrowingNativeVoidOperation {
    java.lang.Object runObject() throws Exception;
}
