package popup;

import geometry.LayoutDir;
import geometry.PixelBounds;

/**
 * androidx.compose.ui.window.PopupPositionProvider: place is calculatePosition, sizes and the
 * result packed x in the high 32 bits, y in the low.
 */
public interface PopupPlacer {
    long place(PixelBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long contentSize);
}
