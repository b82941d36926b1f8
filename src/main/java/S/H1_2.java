package S;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * material3 RadioButtonKt under its obfuscated name: a is RadioButton. R8 folded its one call's
 * `$default` mask (modifier, enabled, colors and interactionSource defaulted) to the constant below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class H1_2 {
    private static final int DEFAULTS = 60;

    private H1_2() {
    }

    public static void a(boolean selected, Function0 onClick, Modifier modifier, boolean enabled,
            RadioButtonColors colors, MutableInteractionSource interactionSource, Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, interactionSource, composer, changed,
                DEFAULTS);
    }
}
