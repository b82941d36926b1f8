package E;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** androidx.compose.foundation.layout.RowKt under its obfuscated name: b is rowMeasurePolicy. */
public final class l0_2 {
    private l0_2() {
    }

    public static MeasurePolicy b(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer,
            int changed) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }
}
