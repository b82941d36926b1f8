package a5;

/** dagger.internal.DoubleCheck under its obfuscated name. */
public final class b_2 {
    private b_2() {
    }

    /** DoubleCheck.provider(delegate). */
    public static <T> e_2<T> b(e_2<T> delegate) {
        dagger.internal.Provider<T> provider = dagger.internal.DoubleCheck.provider(delegate);
        return provider::get;
    }
}
