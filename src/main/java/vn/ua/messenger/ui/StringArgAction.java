/*
 * Adapts text-field and chip callbacks into writes on a single MutableState. Kind picks which
 * helper receives state together with the new value.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class StringArgAction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;

    public StringArgAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 5 cover the key-import password, the auth form fields and the message box.
        // Kinds 7 to 12 cover the chat title, password, rename and export fields, and any kind
        // above 11 writes the export confirm-password field.
        switch (kind) {
            case 0:
                return KeysImportPasswordActions.setImportPassword(state, (String) value);
            case 1:
                return AuthFormActions.setUsername(state, (String) value);
            case 2:
                return AuthFormActions.setName(state, (String) value);
            case 3:
                return AuthFormActions.setPassword(state, (String) value);
            case 4:
                return AuthFormActions.setInviteCode(state, (String) value);
            case 5:
                return MessageFieldActions.onTextChanged(state, (String) value);
            case 6:
                // Only kind 6 takes an Integer, the chip index. A String here throws
                // ClassCastException and a null throws NullPointerException on unboxing.
                int intValue = (Integer) value;
                return ChatsListActions.selectChip(state, intValue);
            case 7:
                return NewChatActions.onTitleChanged(state, (String) value);
            case 8:
                return PasswordFieldsActions.onCurPasswordChanged(state, (String) value);
            case 9:
                return PasswordFieldsActions.onNewPasswordChanged(state, (String) value);
            case 10:
                return RenameFieldActions.updateNewName(state, (String) value);
            case 11:
                return ExportPasswordActions.setPassword(state, (String) value);
            default:
                return ExportPasswordActions.setConfirmPassword(state, (String) value);
        }
    }
}
