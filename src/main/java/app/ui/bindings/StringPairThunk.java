/*
 * Composable forwarder for one captured value plus an index, dispatched by kind to six targets
 * across the chat, common and info/settings screen files. invoke casts the value to the type the
 * chosen target takes and passes the Composer and changed bitmask through.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function2;

/** Composable forwarder for lambdas capturing a single value. */
public final class StringPairThunk implements Function2 {
    public final int kind;
    /**
     * Holds a String for kinds 0 to 4 and an InfoViewModel for every other kind; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object value;
    public final int index;

    /**
     * The argument order (index, kind, value) differs from the field order, so callers must pass
     * kind second.
     */
    public StringPairThunk(final int index, final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
        this.index = index;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        final int changed = (Integer) rawChanged;
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.renderCallLine((String) value, index, composer, changed);
            case 1:
                return vn.ua.messenger.ui.ChatScreenKt.renderDateChip((String) value, index, composer, changed);
            case 2:
                return vn.ua.messenger.ui.CommonKt.errorLineContent((String) value, index, composer, changed);
            case 3:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.plainBarForwarder((String) value, index, composer,
                        changed);
            case 4:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.sectionForwarder((String) value, index, composer,
                        changed);
            default:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.verifyBlockForwarder(
                        (vn.ua.messenger.ui.InfoViewModel) value, index, composer, changed);
        }
    }
}
