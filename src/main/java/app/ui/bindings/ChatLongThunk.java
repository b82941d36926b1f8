/*
 * Composable forwarder holding a text, a long, an index and one extra value whose type depends on
 * the constructor used. Compose calls invoke with its Composer and a changed bitmask. These are
 * cast and unboxed, then passed along with the captured values to renderStatusIcon or renderQuote.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable forwarder for {@code (String, Long, ...)} renderers in {@code ChatScreen.kt}. */
public final class ChatLongThunk implements Function2 {
    public final int kind;
    public final String text;
    public final long time;
    /**
     * Typed as Object because it holds a Function0 for kind 0 and a String for kind 1; invoke
     * casts it back according to kind.
     */
    public final Object extra;
    public final int index;

    public ChatLongThunk(final String text, final long time, final Function0 extra, final int index) {
        this.kind = 0;
        this.text = text;
        this.time = time;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Differs from the other constructor only by parameter order, with the String extra before the
     * long, and that order is what selects kind 1.
     */
    public ChatLongThunk(final String text, final String extra, final long time, final int index) {
        this.kind = 1;
        this.text = text;
        this.extra = extra;
        this.time = time;
        this.index = index;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        // Unboxing throws NullPointerException if the changed argument is null.
        final int changed = (Integer) rawChanged;
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.renderStatusIcon(text, time, (Function0) extra, index,
                        composer, changed);
            default:
                return vn.ua.messenger.ui.ChatScreenKt.renderQuote(text, (String) extra, time, index, composer, changed);
        }
    }
}
