package vn.ua.messenger.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The compiled names of CommonKt.kt's composables, as the compiled-Compose pieces call them with
 * an explicit composer (the Kotlin facade class itself is CommonKtKt).
 */
public final class CommonKt {
    private CommonKt() {
    }

    public static void ErrorLine(String text, Composer composer, int changed) {
        CommonKtKt.ErrorLine(text, composer, changed);
    }

    /** Avatar-rAjV9yQ(name, size, composer, changed, defaults): the size is always passed. */
    public static void Avatar_rAjV9yQ(String name, float size, Composer composer, int changed, int defaults) {
        CommonBridges.avatar(name, size, composer, 0);
    }

    /** The restart of ErrorLine(text) with the changed flags it was composed with. */
    public static Object errorLineContent(String text, int changed, Composer composer, int force) {
        CommonKtKt.ErrorLine(text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
