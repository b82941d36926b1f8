package j3;

import kotlin.ranges.RangesKt;

/** kotlin.ranges.coerceIn. */
public final class a_2 {
    private a_2() {
    }

    public static long l(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
