package a5;

/** dagger.internal.Provider under its obfuscated name. */
public interface e_2<T> extends dagger.internal.Provider<T> {
}
