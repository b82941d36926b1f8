/*
 * Two pass-throughs to material3's compiled entry points, neither adding logic of its own.
 * TextButton takes its content as a raw Function3 (receiver, composer, changed int) and IconButton
 * takes it as a raw Function2. In both, the composer, `$changed` and `$default` mask go through
 * exactly as given.
 */
package S;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** material3's TextButton and IconButton, for Kotlin code that holds a composer. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ButtonKt {
    private ButtonKt() {
    }

    // A set bit in `mask` makes material3 replace the matching argument with its own default, so
    // callers can fill those slots with null or zero.
    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource,
            Function3 content, Composer composer,
            int changed, int mask) {
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, mask);
    }

    // The content here is a plain Function2 (composer, changed) because IconButton's content has
    // no receiver scope, unlike TextButton's Function3.
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content,
            Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed,
                mask);
    }
}
