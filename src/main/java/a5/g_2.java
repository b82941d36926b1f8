package a5;

/** dagger.internal.SingleCheck under its obfuscated name: a is the delegate, b the instance, c "not yet made". */
public final class g_2<T> implements e_2<T> {
    public static final Object c = new Object();

    public volatile e_2<T> a;
    public volatile Object b = c;

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object local = b;
        if (local == c) {
            local = a.get();
            b = local;
            a = null;
        }
        return (T) local;
    }
}
