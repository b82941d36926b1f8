/*
 * Composable forwarder binding a text, a callback and an index. invoke adds the Composer and the
 * unboxed changed bitmask, then calls renderSystemLine for kind 0 or barForwarder for any other
 * kind.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable forwarders for lambdas capturing a text and a callback. */
public final class StringActionThunk implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 callback;
    public final int index;

    public StringActionThunk(final String text, final Function0 callback, final int index, final int kind) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        final int changed = (Integer) rawChanged;
        // kind is taken from the caller unchecked, so any value other than 0, including negatives,
        // behaves like 1 and reaches barForwarder.
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.renderSystemLine(text, callback, index, composer, changed);
            default:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.barForwarder(text, callback, index, composer, changed);
        }
    }
}
