package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's void operation with an object-returning runObject beside it (hand it on as op::runObject). */
interface GuardedOperation extends FilterExceptions.ThrowingNativeVoidOperation {
   Object runObject() throws Exception;
}
