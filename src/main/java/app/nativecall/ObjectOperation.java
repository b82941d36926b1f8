package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's object operation whose body is runObject. */
interface ObjectOperation extends FilterExceptions.ThrowingNativeOperation<Object> {
   Object runObject() throws Exception;

   @Override
   default Object run() throws Exception {
      return runObject();
   }
}
