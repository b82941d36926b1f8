package inject;

/** dagger.internal.Factory under the name the AppModule factories use. */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
