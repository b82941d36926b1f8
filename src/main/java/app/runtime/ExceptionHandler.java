/*
 * Coroutine handler element bound to one AppRepository.
 */
package app.runtime;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Coroutine exception handler that ignores failures. */
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AppRepository owner;

    public ExceptionHandler(AppRepository owner) {
        // Registering under CoroutineExceptionHandler.Key lets coroutines find this element as
        // their handler.
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Context and throwable go unused; this call only throws NullPointerException if owner is
        // null.
        owner.getClass();
    }
}
