package melleria.zk;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's object operation whose body is run_2. */
interface CredentialOperation extends FilterExceptions.ThrowingNativeOperation<java.lang.Object> {
    java.lang.Object run_2() throws Exception;

    @java.lang.Override()
    default java.lang.Object run() throws Exception {
        return run_2();
    }
}
