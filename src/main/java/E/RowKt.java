/*
 * Hands a row's horizontal arrangement and vertical alignment to foundation's rowMeasurePolicy
 * with the caller's composer, keeping no state of its own.
 */
package E;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** androidx.compose.foundation.layout.RowKt's rowMeasurePolicy, for Kotlin code that holds a composer. */
public final class RowKt {
    private RowKt() {
    }

    /**
     * `changed` is the caller's `$changed` bit set, passed on untouched.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer,
            int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }
}
