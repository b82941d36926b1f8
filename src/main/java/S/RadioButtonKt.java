package S;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * material3's RadioButton, for Kotlin code that holds a composer. It folds its one call's
 * `$default` mask (modifier, enabled, colors and interactionSource defaulted) to the constant below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RadioButtonKt {
    private static final int DEFAULTS = 60;

    private RadioButtonKt() {
    }

    public static void RadioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled,
            RadioButtonColors colors, MutableInteractionSource interactionSource, Composer composer, int changed) {
        androidx.compose.material3.RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, interactionSource, composer, changed,
                DEFAULTS);
    }
}
