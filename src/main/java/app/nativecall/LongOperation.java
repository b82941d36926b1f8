package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's long operation whose body is runLong. */
interface LongOperation extends FilterExceptions.ThrowingNativeLongOperation {
   long runLong() throws Exception;

   @Override
   default long run() throws Exception {
      return runLong();
   }
}
