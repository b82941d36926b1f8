package util;

/** Shared hash and toString steps of data classes. */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a 31-chain: (hash + value's hash) * multiplier. */
    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String appendFloat(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
