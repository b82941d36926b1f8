package support;

/** Shared throw helpers of the library code. */
public final class SharedOps {
    private SharedOps() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
