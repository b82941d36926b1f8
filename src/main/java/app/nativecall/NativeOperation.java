package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;

/**
 * An operation whose run is libsignal's void operation, with a long-returning runLong and an
 * object-returning runObject beside it; hand those to FilterExceptions as op::runLong and op::runObject.
 */
interface NativeOperation extends FilterExceptions.ThrowingNativeVoidOperation {
   long runLong() throws Exception;

   Object runObject() throws Exception;
}
