package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's long operation whose body is run_4. */
interface LongOperation extends FilterExceptions.ThrowingNativeLongOperation {
   long run_4() throws Exception;

   @Override
   default long run() throws Exception {
      return run_4();
   }
}
