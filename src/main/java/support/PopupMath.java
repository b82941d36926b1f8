package support;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider_androidKt;

/** The context menu popup's axis fit and the IntOffset packing. */
public final class PopupMath {
    private PopupMath() {
    }

    public static int fitOffset(int position, int popupLength, int windowLength, boolean closeAffinity) {
        return ContextMenuPopupPositionProvider_androidKt.alignPopupAxis(position, popupLength, windowLength, closeAffinity);
    }

    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
