package Q3;

import com.google.common.collect.ImmutableMap;

/** Guava's RegularImmutableMap (package-private there). */
public final class e0_2 {
    private e0_2() {
    }

    /** create(size, alternating keys and values, builder): the ImmutableMap of the first size pairs. */
    @SuppressWarnings("unchecked")
    public static ImmutableMap b(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap.Builder<Object, Object> entries = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            entries.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return entries.buildOrThrow();
    }
}
