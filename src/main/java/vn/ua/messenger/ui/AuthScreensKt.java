package vn.ua.messenger.ui;

import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The compiled names of AuthScreen's lambdas that the Java dispatchers (ComposeCallThunk,
 * AppScreenThunk, StringArgAction, StateSwitchAction, ContextOrModelAction, ViewModelAction) call.
 * Each does what the matching lambda in AuthScreensKt.kt does.
 */
public final class AuthScreensKt {
    private AuthScreensKt() {
    }

    /** AuthScreen's restart: composes it again with the same arguments. */
    public static Object AuthScreenChanged(boolean register, Function0 onBack, Function0 onDone, AuthViewModel model,
            int changed, int defaults, Object composer, int ignored) {
        AuthScreensKtKt.AuthScreen(register, onBack, onDone, model, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /** Closes the passphrase dialog. */
    public static Object clearUri(MutableState state) {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}

final class KeysImportConfirmActions {
    private KeysImportConfirmActions() {
    }

    /** Confirm in the passphrase dialog: hands the passphrase over as a CharArray and clears the state copy. */
    @SuppressWarnings("unchecked")
    static Object importKeysAction(AuthViewModel model, Uri uri, MutableState password, MutableState importUri) {
        char[] cs = ((String) password.getValue()).toCharArray();
        password.setValue("");
        importUri.setValue(null);
        model.importKeys(uri, cs);
        return Unit.INSTANCE;
    }
}

final class KeysImportDismissActions {
    private KeysImportDismissActions() {
    }

    static Object clearUri(MutableState importUri) {
        return AuthScreensKt.clearUri(importUri);
    }
}

final class KeysImportPasswordActions {
    private KeysImportPasswordActions() {
    }

    @SuppressWarnings("unchecked")
    static Object setImportPassword(MutableState state, String value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

final class AuthFormActions {
    private AuthFormActions() {
    }

    @SuppressWarnings("unchecked")
    static Object setUsername(MutableState state, String value) {
        state.setValue(value.toLowerCase(java.util.Locale.ROOT));
        return Unit.INSTANCE;
    }

    /** Display names are capped at 64 characters. */
    @SuppressWarnings("unchecked")
    static Object setName(MutableState state, String value) {
        state.setValue(value.length() > 64 ? value.substring(0, 64) : value);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Object setPassword(MutableState state, String value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Object setInviteCode(MutableState state, String value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }

    /** Any MIME type: the picker does not filter by backup file type. */
    @SuppressWarnings("unchecked")
    static Object openImportPicker(androidx.activity.result.ActivityResultLauncher launcher) {
        launcher.launch(new String[] {"*/*"});
        return Unit.INSTANCE;
    }
}

final class PasswordVisibilityActions {
    private PasswordVisibilityActions() {
    }

    @SuppressWarnings("unchecked")
    static Object togglePasswordVisibility(MutableState show) {
        show.setValue(!(Boolean) show.getValue());
        return Unit.INSTANCE;
    }
}

final class RestoreCancelActions {
    private RestoreCancelActions() {
    }

    static Object cancelRestore(AuthViewModel model) {
        model.cancelRestore();
        return Unit.INSTANCE;
    }
}
