package A0;

import com.google.common.collect.ImmutableMap;

/** com.google.common.collect.ImmutableMap.Builder under its obfuscated name. */
public final class y_2<K, V> {
    private final ImmutableMap.Builder<K, V> builder;

    /** ImmutableMap.builderWithExpectedSize(expectedSize). */
    public y_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    /** put(key, value). */
    public y_2<K, V> n(K key, V value) {
        builder.put(key, value);
        return this;
    }

    /** buildOrThrow(). */
    public Q3.e0_2<K, V> d() {
        return new Q3.e0_2<>(builder.buildOrThrow());
    }
}
