/*
 * Binds the call view model and a state holder into a Kotlin zero-argument function. Its invoke
 * forwards both to one of two call-screen helpers and returns that helper's result.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;

/** Forwarders for zero-argument lambdas that capture the call view model and a state holder. */
public final class CallScreenThunk implements Function0 {
    public final int kind;
    public final vn.ua.messenger.ui.CallViewModel model;
    public final androidx.compose.runtime.MutableState scope;

    public CallScreenThunk(final vn.ua.messenger.ui.CallViewModel model,
            final androidx.compose.runtime.MutableState scope, final int kind) {
        this.kind = kind;
        this.model = model;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // Only kind 0 reaches updateCallWithState; every other value, including negatives, runs
        // syncCallWithState.
        switch (kind) {
            case 0:
                return vn.ua.messenger.ui.CallScreenKt.updateCallWithState(model, scope);
            default:
                return vn.ua.messenger.ui.CallScreenKt.syncCallWithState(model, scope);
        }
    }
}
