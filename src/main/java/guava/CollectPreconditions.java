/*
 * Collection argument checks through Guava's public Preconditions; checkNonnegative returns its
 * value for inline use, and checkEntryNotNull rejects null keys and values.
 */
package guava;

import com.google.common.base.Preconditions;

/** Guava's CollectPreconditions (package-private there), through the public Preconditions. */
public final class CollectPreconditions {
    private CollectPreconditions() {
    }

    /** checkNonnegative(value, name). */
    public static int checkNonnegative(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }

    /** checkEntryNotNull(key, value). */
    public static void checkEntryNotNull(Object key, Object value) {
        // The key is tested first, so an entry that is null in both reports the null key.
        Preconditions.checkNotNull(key, "null key in entry: null=%s", value);
        Preconditions.checkNotNull(value, "null value in entry: %s=null", key);
    }
}
