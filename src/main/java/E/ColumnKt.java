/*
 * Hands a column's vertical arrangement and horizontal alignment to foundation's
 * columnMeasurePolicy with the caller's composer, keeping no state of its own.
 */
package E;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** androidx.compose.foundation.layout.ColumnKt's columnMeasurePolicy, for Kotlin code that holds a composer. */
public final class ColumnKt {
    private ColumnKt() {
    }

    /**
     * `changed` is the caller's `$changed` bit set, passed on untouched.
     */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer,
            int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }
}
