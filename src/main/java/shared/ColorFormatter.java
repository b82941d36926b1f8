package shared;

import graphics.PackedColor;

/** Appends a colour, then the label that follows it. */
public final class ColorFormatter {
    private ColorFormatter() {
    }

    public static void appendColor(long color, StringBuilder builder, String next) {
        builder.append(PackedColor.describe(color));
        builder.append(next);
    }
}
