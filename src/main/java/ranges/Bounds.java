package ranges;

import kotlin.ranges.RangesKt;

/** kotlin.ranges coerceAtMost / coerceAtLeast. */
public final class Bounds {
    private Bounds() {
    }

    public static float atMost(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static float atLeast(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}
