package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;

/**
 * An operation whose run is libsignal's void operation, with a long-returning run_4 and an
 * object-returning run_2 beside it; hand those to FilterExceptions as op::run_4 and op::run_2.
 */
interface NativeOperation extends FilterExceptions.ThrowingNativeVoidOperation {
   long run_4() throws Exception;

   Object run_2() throws Exception;
}
