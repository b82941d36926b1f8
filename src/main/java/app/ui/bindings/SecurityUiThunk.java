/*
 * Composable forwarder that keeps a flag, a composable block and an index. On invoke it passes
 * them, with the Composer and changed bitmask, to securityContentRestart for kind 0 or to
 * securityWrapperRestart for any other kind.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function2;

/** Composable forwarder for lambdas in {@code SecurityUi.kt}. */
public final class SecurityUiThunk implements Function2 {
    public final int kind;
    public final boolean flag;
    /**
     * Written fully qualified, but it is the same kotlin Function2 type as the imported one the
     * class implements.
     */
    public final kotlin.jvm.functions.Function2 block;
    public final int index;

    public SecurityUiThunk(final boolean flag, final kotlin.jvm.functions.Function2 block, final int index, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.block = block;
        this.index = index;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        switch (kind) {
            case 0:
                // Unboxing a null changed argument throws NullPointerException before either
                // target runs.
                return vn.ua.messenger.ui.SecurityUiKt.securityContentRestart(flag, block, index, (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
            default:
                return vn.ua.messenger.ui.SecurityUiKt.securityWrapperRestart(flag, block, index, (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
        }
    }
}
