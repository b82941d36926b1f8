package guava;

import com.google.common.collect.ImmutableMap;

/** Guava's RegularImmutableMap (package-private there). */
public final class RegularImmutableMap {
    private RegularImmutableMap() {
    }

    /** create(size, alternating keys and values, builder): the ImmutableMap of the first size pairs. */
    @SuppressWarnings("unchecked")
    public static ImmutableMap create(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap.Builder<Object, Object> entries = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            entries.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return entries.buildOrThrow();
    }
}
