package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's object operation whose body is run_2. */
interface ObjectOperation extends FilterExceptions.ThrowingNativeOperation<Object> {
   Object run_2() throws Exception;

   @Override
   default Object run() throws Exception {
      return run_2();
   }
}
