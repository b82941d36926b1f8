/*
 * Three kinds of forwarding meet here. text and icon drop the arguments the bridges don't take and
 * call ComposeBridges' @Composable functions in their JVM form, which puts the composer and
 * `$changed` ints after the plain arguments. outlinedTextField passes straight through to
 * material3's compiled OutlinedTextField. localColorScheme hands out material3's composition
 * local. S.TextKt and S.IconKt call the first two, S.OutlinedTextFieldKt the third, and
 * S.ColorSchemeKt the last.
 */
package S;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * Java side of the compiled-form Compose calls: Kotlin code that holds a composer but is not itself
 * @Composable calls these, and they call the @Composable bridges (ComposeBridges) through their
 * JVM signatures with that composer.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeCalls {
    private ComposeCalls() {
    }

    // fontSize, letterSpacing and lineHeight never arrive here, so the bridge leaves them at
    // material3's defaults. The caller's own `$changed` words are not taken either.
    @SuppressWarnings("unchecked")
    public static void text(String text, Modifier modifier, long color, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, TextDecoration textDecoration, TextAlign textAlign, int overflow, boolean softWrap,
            int maxLines, int minLines, kotlin.jvm.functions.Function1 onTextLayout, TextStyle style,
            Composer composer, int mask) {
        // Both trailing zeros are `$changed` words, because the bridge's fifteen parameters need
        // two while icon's five need one. `mask` travels as an ordinary argument that the bridge
        // reads bit by bit; for example, bit 2 set means Color.Unspecified instead of `color`.
        ComposeBridges.text(text, modifier, color, fontStyle, fontWeight, fontFamily, textDecoration, textAlign,
                overflow, softWrap, maxLines, minLines,
                onTextLayout,
                style, mask, composer, 0, 0);
    }

    // The bridge reads `tint` only when bit 3 of `mask` is clear. With mask 8, LocalContentColor
    // is used and the tint value is ignored.
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int mask) {
        ComposeBridges.icon(imageVector, contentDescription, modifier, tint, mask, composer, 0);
    }

    // All four ints go to material3 untouched: three `$changed` words cover the 23 parameters, and
    // set bits in `mask` choose material3's defaults.
    public static void outlinedTextField(String value, Function1 onValueChange,
            Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle,
            Function2 label,
            Function2 placeholder,
            Function2 leadingIcon,
            Function2 trailingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer,
            int changed, int changed1, int changed2, int mask) {
        androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors,
                composer, changed, changed1, changed2, mask);
    }

    /** material3's LocalColorScheme: its Kotlin declaration is internal, its JVM getter public. */
    public static androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme>
            localColorScheme() {
        // S.ColorSchemeKt calls this once, when it initialises its LocalColorScheme field.
        return androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
    }
}
