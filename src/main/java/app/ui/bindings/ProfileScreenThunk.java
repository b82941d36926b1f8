/*
 * Composable forwarder for three screens that share the shape (function, function, view model, two
 * ints). Kind 0 calls infoScreenForwarder, kind 1 calls searchScreenRestart, and any other kind
 * calls callsScreenRestart. Fields are held as the broad Function and ViewModel types and cast in
 * invoke to what the chosen target needs.
 */
package app.ui.bindings;

import androidx.lifecycle.ViewModel;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable forwarders for lambdas in {@code MoreScreens.kt} / {@code InfoSettingsScreens.kt}.
 * Each kind resolves to a concrete composable call.
 */
public final class ProfileScreenThunk implements Function2 {
    public final int kind;
    /**
     * Must be a Function2 for any kind other than 0 and 1, and a Function0 otherwise. The
     * constructor does not check this, so a mismatch only surfaces as a ClassCastException inside
     * invoke.
     */
    public final Function first;
    public final Function second;
    /**
     * Must be an InfoViewModel for kind 0, a SearchViewModel for kind 1 and a CallsViewModel for
     * every other kind.
     */
    public final ViewModel viewModel;
    public final int indexA;
    public final int indexB;

    public ProfileScreenThunk(final Function first, final Function second,
            final ViewModel viewModel, final int indexA, final int indexB, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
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
                return vn.ua.messenger.ui.InfoSettingsScreensKt.infoScreenForwarder((Function0) first, (Function0) second, (vn.ua.messenger.ui.InfoViewModel) viewModel, indexA, indexB, composer, changed);
            case 1:
                return vn.ua.messenger.ui.MoreScreensKt.searchScreenRestart((Function0) first, (Function1) second, (vn.ua.messenger.ui.SearchViewModel) viewModel, indexA, indexB, composer, changed);
            default:
                return vn.ua.messenger.ui.MoreScreensKt.callsScreenRestart((Function2) first, (Function1) second, (vn.ua.messenger.ui.CallsViewModel) viewModel, indexA, indexB, composer, changed);
        }
    }
}
