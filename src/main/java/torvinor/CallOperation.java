package torvinor;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's void operation with an object-returning runV2 beside it (hand it on as op::runV2). */
interface CallOperation extends FilterExceptions.ThrowingNativeVoidOperation {
    Object runV2() throws Exception;
}
