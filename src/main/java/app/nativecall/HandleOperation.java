package app.nativecall;

/** A NativeOperation that also has an int-returning run_3 (hand it on as op::run_3). */
interface HandleOperation extends NativeOperation {
   int run_3() throws Exception;
}
