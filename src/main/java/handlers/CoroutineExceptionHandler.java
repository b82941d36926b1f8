package handlers;

/** kotlinx.coroutines.CoroutineExceptionHandler. */
public interface CoroutineExceptionHandler extends kotlinx.coroutines.CoroutineExceptionHandler {
    void handleException(coroutines.CoroutineContext context, Throwable exception);

    @Override
    default void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        handleException(new coroutines.CoroutineContext(context), exception);
    }
}
