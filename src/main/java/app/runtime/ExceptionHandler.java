package app.runtime;

import coroutines.AbstractCoroutineContextElement;
import coroutines.CoroutineContext;

import handlers.CoroutineExceptionHandler;
import handlers.ExceptionHandlerKey;

/** Coroutine exception handler that ignores failures. */
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AppRepository owner;

    public ExceptionHandler(AppRepository owner) {
        super(ExceptionHandlerKey.INSTANCE);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // getClass throws if owner is null. Otherwise the failure is dropped without trace.
        owner.getClass();
    }
}
