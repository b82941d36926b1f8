package handlers;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.CoroutineExceptionHandler.Key. */
public final class ExceptionHandlerKey {
    public static final CoroutineContext.Key INSTANCE = kotlinx.coroutines.CoroutineExceptionHandler.Key;

    private ExceptionHandlerKey() {
    }
}
