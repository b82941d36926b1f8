package common;

/** dagger.internal.Preconditions and kotlin.ResultKt members under one name. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
