package app.ui.bindings;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable forwarder for lambdas in the theme and chats screens. */
public final class ThemeThunk implements Function2 {
    public final int kind;
    public final int mode;
    public final Function source;
    public final int index;

    public ThemeThunk(final int mode, final Function source, final int index, final int kind) {
        this.kind = kind;
        this.mode = mode;
        this.source = source;
        this.index = index;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        final int changed = (Integer) rawChanged;
        // source is cast to Function1 for kind 0 and to Function2 otherwise. A source that does not
        // match the kind surfaces as ClassCastException only when invoked.
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatsScreensKt.callFilterChips(mode, (Function1) source, index,
                        composer, changed);
            default:
                return vn.ua.messenger.ui.theme.ThemeKt.invokeUATheme(mode, (Function2) source, index,
                        composer, changed);
        }
    }
}
