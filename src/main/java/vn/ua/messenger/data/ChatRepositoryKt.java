package vn.ua.messenger.data;

import java.time.Instant;

public abstract class ChatRepositoryKt {

    /**
     * Returns epoch milliseconds; an unparseable value is indistinguishable from a timestamp taken
     * right now.
     */
    public static final long parseTime(String str) {
        Object result;
        try {
            result = Long.valueOf(Instant.parse(str).toEpochMilli());
        } catch (Throwable th) {
            result = th;
        }
        // Falls back to the current time when the timestamp can't be parsed.
        Long fallback = System.currentTimeMillis();
        return ((Number) (result instanceof Throwable ? fallback : result)).longValue();
    }

}
