package d6;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Merged holder: material icon getters and the cache of a hand-built icon. */
public final class l {
    /** Cache of Icons.Filled.KeyboardArrowDown, filled in by the hand-built vector. */
    public static ImageVector d;

    private l() {
    }

    /** Icons.Filled.Call. */
    public static ImageVector p() {
        return androidx.compose.material.icons.filled.CallKt.getCall(Icons.Filled.INSTANCE);
    }

    /** Icons.AutoMirrored.Filled.Send. */
    public static ImageVector s() {
        return androidx.compose.material.icons.automirrored.filled.SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
