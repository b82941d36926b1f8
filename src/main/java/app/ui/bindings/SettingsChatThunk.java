/*
 * Composable forwarder with two constructors: one for renderChatScreen (kind 0) and one for
 * settingsScreenForwarder (kind 1). Both capture three callbacks, a handler, a view model and two
 * ints. invoke casts the Composer, unboxes the changed bitmask and forwards the stored values to
 * the target for its kind.
 */
package app.ui.bindings;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable forwarders for lambdas in {@code ChatScreen.kt} / {@code InfoSettingsScreens.kt}. */
public final class SettingsChatThunk implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function1 handler;
    /**
     * Held as ViewModel and cast back in invoke. The constructors guarantee a ChatViewModel for
     * kind 0 and a SettingsViewModel for kind 1, so the casts cannot fail for values set here.
     */
    public final ViewModel viewModel;
    public final int indexA;
    public final int indexB;

    /**
     * The handler comes before the third callback here, matching renderChatScreen's parameter
     * order, and invoke keeps that order for kind 0.
     */
    public SettingsChatThunk(final Function0 first, final Function0 second, final Function1 handler,
            final Function0 third, final vn.ua.messenger.ui.ChatViewModel viewModel,
            final int indexA, final int indexB) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.handler = handler;
        this.third = third;
        this.viewModel = viewModel;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    /**
     * Java tells the two overloads apart by the position of the Function1 parameter and by the
     * view model type. Passing a SettingsViewModel therefore selects kind 1.
     */
    public SettingsChatThunk(final Function0 first, final Function0 second, final Function0 third,
            final Function1 handler, final vn.ua.messenger.ui.SettingsViewModel viewModel,
            final int indexA, final int indexB) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.handler = handler;
        this.viewModel = viewModel;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        final int changed = (Integer) rawChanged;
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.ChatScreenKt.renderChatScreen(first, second, handler, third,
                        (vn.ua.messenger.ui.ChatViewModel) viewModel, indexA, indexB, composer, changed);
            default:
                return vn.ua.messenger.ui.InfoSettingsScreensKt.settingsScreenForwarder(first, second, third,
                        handler, (vn.ua.messenger.ui.SettingsViewModel) viewModel, indexA, indexB, composer, changed);
        }
    }
}
