package v3;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.content.ContextCompat;

/** Library calls: each member forwards to the library function named in its comment. */
public final class f_2 {
    /** Cache of Icons.Filled.Devices, filled in by the hand-built vector (DevicesIconLambda). */
    public static ImageVector c;

    private f_2() {
    }

    /** androidx.core.content.ContextCompat.checkSelfPermission(Context, String). */
    public static int q(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Icons.Filled.Mic. */
    public static ImageVector z() {
        return androidx.compose.material.icons.filled.MicKt.getMic(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Search. */
    public static ImageVector C() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.Filled.INSTANCE);
    }
}
