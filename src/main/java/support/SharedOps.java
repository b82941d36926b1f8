package support;

/** Shared helpers of the library code. */
public final class SharedOps {
    private SharedOps() {
    }

    /** The context menu's wait for the first right-click press. */
    public static Object awaitResult(state.SuspendTarget scope, kotlin.coroutines.Continuation continuation) {
        return RightClick.awaitFirstRightClickDown(scope, continuation);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
