/*
 * Holds a context menu's five packed colours as an immutable value: background, text, icon, and
 * the disabled text and icon colours. Equality tests each colour with PackedColor.sameColor,
 * hashing folds the same five fields, and toString lists them in constructor order.
 */
package app.contextmenu;

import util.HashUtils;

import shared.ColorFormatter;

import graphics.PackedColor;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * Arguments come as background, text, icon, disabled text, disabled icon, which is not the
     * field declaration order, so callers must pass them in this order.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        if (!PackedColor.sameColor(this.backgroundColor, contextMenuColors.backgroundColor) || !PackedColor.sameColor(this.textColor, contextMenuColors.textColor) || !PackedColor.sameColor(this.iconColor, contextMenuColors.iconColor) || !PackedColor.sameColor(this.disabledTextColor, contextMenuColors.disabledTextColor) || !PackedColor.sameColor(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int stability = PackedColor.stability;
        // Starts from the background hash times 31, folds text, icon and disabled text through
        // HashUtils.mixLong with factor 31, and adds the disabled icon hash last, so it covers the
        // same five fields as equals.
        int hash = Long.hashCode(this.backgroundColor) * 31;
        return Long.hashCode(this.disabledIconColor) + HashUtils.mixLong(this.disabledTextColor, HashUtils.mixLong(this.iconColor, HashUtils.mixLong(this.textColor, hash, 31), 31), 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call is also given the next field's label, so the last colour is
        // written separately, followed by the closing parenthesis.
        ColorFormatter.appendColor(this.backgroundColor, builder, ", textColor=");
        ColorFormatter.appendColor(this.textColor, builder, ", iconColor=");
        ColorFormatter.appendColor(this.iconColor, builder, ", disabledTextColor=");
        ColorFormatter.appendColor(this.disabledTextColor, builder, ", disabledIconColor=");
        return builder.append(PackedColor.describe(this.disabledIconColor)).append(')').toString();
    }
}
