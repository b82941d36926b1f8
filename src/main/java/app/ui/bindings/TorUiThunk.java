/*
 * Composable forwarder holding a Modifier, a callback, a TorViewModel and two ints. It passes
 * them, with the Composer and changed bitmask, to rebuildTorChip for kind 0 or to recomposeTorChip
 * for other kinds. Both targets take identical arguments in the same order.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable forwarder for lambdas in {@code TorUi.kt}. */
public final class TorUiThunk implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier, which both targets receive as their first argument.
     */
    public final androidx.compose.ui.Modifier state;
    public final Function0 callback;
    public final vn.ua.messenger.ui.TorViewModel model;
    public final int indexA;
    public final int indexB;

    public TorUiThunk(final androidx.compose.ui.Modifier state, final Function0 callback, final vn.ua.messenger.ui.TorViewModel model,
            final int indexA, final int indexB, final int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.model = model;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        switch (kind) {
            case 0:
                // A null changed argument fails on unboxing with NullPointerException before the
                // target runs.
                return vn.ua.messenger.ui.TorUiKt.rebuildTorChip(state, callback, model, indexA, indexB,
                        (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
            default:
                return vn.ua.messenger.ui.TorUiKt.recomposeTorChip(state, callback, model, indexA, indexB,
                        (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
        }
    }
}
