package vn.ua.messenger.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

/**
 * Table bodies that take a scope argument, as plain function objects: composableLambdaInstance
 * calls its body with the arity of the slot, which a composable lambda (itself wrapped) doesn't
 * report.
 */
final class SingletonBodies {
    private SingletonBodies() {
    }

    /** The delete dialog's cancel label (CancelTextButtonText). */
    static final kotlin.jvm.functions.Function3<Object, Object, Object, Object> CANCEL_LABEL = (scope, composer, changed) -> {
        CancelTextButtonTextKt.CancelTextButtonText((RowScope) scope, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    };
}
