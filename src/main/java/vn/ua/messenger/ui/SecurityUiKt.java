package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * The facade name that the compiled-Compose pieces call for SecurityUi.kt: each static method calls
 * the @Composable in SecurityUi.kt through its JVM signature.
 */
public final class SecurityUiKt {
    private SecurityUiKt() {
    }

    public static void ProtectFromOverlays(Composer composer, int changed) {
        SecurityUi.ProtectFromOverlays(composer, changed);
    }

    /** Restarts NoPersonalizedKeyboard's content with the flag and block it captured. */
    @SuppressWarnings("unchecked")
    public static Object securityContentRestart(boolean flag, Function2 block, int index, Composer composer, int changed) {
        SecurityUi.NoPersonalizedKeyboard(flag, block, composer, index | 1);
        return kotlin.Unit.INSTANCE;
    }

    /** Restarts the NoPersonalizedKeyboard wrapper with the flag and block it captured. */
    @SuppressWarnings("unchecked")
    public static Object securityWrapperRestart(boolean flag, Function2 block, int index, Composer composer, int changed) {
        SecurityUi.NoPersonalizedKeyboard(flag, block, composer, index | 1);
        return kotlin.Unit.INSTANCE;
    }
}
