package h5;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Merged obfuscated name: each member forwards to the library function it stands for. */
public final class C_2 {
    private C_2() {
    }

    /** androidx.room.util.StringUtil.appendPlaceholders(StringBuilder, int). */
    public static void f(StringBuilder builder, int count) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }

    /** Icons.Filled.Block. */
    public static ImageVector r() {
        return androidx.compose.material.icons.filled.BlockKt.getBlock(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Close. */
    public static ImageVector s() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Create. */
    public static ImageVector t() {
        return androidx.compose.material.icons.filled.CreateKt.getCreate(Icons.Filled.INSTANCE);
    }

    /** Icons.AutoMirrored.Filled.ExitToApp. */
    public static ImageVector u() {
        return androidx.compose.material.icons.automirrored.filled.ExitToAppKt.getExitToApp(
                Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** Icons.Filled.Videocam. */
    public static ImageVector w() {
        return androidx.compose.material.icons.filled.VideocamKt.getVideocam(Icons.Filled.INSTANCE);
    }
}
