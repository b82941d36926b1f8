package d6;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Merged holder: caches of hand-built icons (AutoMirrored Reply, ContentCopy, Image). */
public final class d_2 {
    public static ImageVector a;
    public static ImageVector c;
    public static ImageVector d;

    private d_2() {
    }
}
