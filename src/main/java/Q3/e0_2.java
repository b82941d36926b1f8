package Q3;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** Guava's RegularImmutableMap (package-private there) under its obfuscated name: an ImmutableMap. */
public final class e0_2<K, V> extends ForwardingMap<K, V> {
    /** ImmutableMap.of(). */
    public static final e0_2 q = new e0_2<>(ImmutableMap.of());

    private final ImmutableMap<K, V> map;

    public e0_2(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }

    /** create(size, alternating keys and values, builder): the map of the first size pairs. */
    @SuppressWarnings("unchecked")
    public static e0_2 b(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap.Builder<Object, Object> entries = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            entries.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new e0_2<>(entries.buildOrThrow());
    }
}
