/*
 * Implementations supply only runObject; the default run returns its result and lets its
 * exceptions propagate, so the type fits wherever libsignal expects an object operation.
 */
package melleria.zk;

import org.signal.libsignal.internal.FilterExceptions;

/** libsignal's object operation whose body is runObject. */
interface CredentialOperation extends FilterExceptions.ThrowingNativeOperation<java.lang.Object> {
    java.lang.Object runObject() throws Exception;

    @java.lang.Override()
    default java.lang.Object run() throws Exception {
        return runObject();
    }
}
