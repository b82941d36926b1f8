package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

/**
 * Single-argument callbacks over one state. value is cast per kind, so the caller must pass the
 * type that kind expects or invoke() throws ClassCastException.
 */
public final class StringArgAction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;

    /**
     * Any kind above 11 runs setConfirmPassword.
     */
    public StringArgAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return AuthScreensKt$AuthScreen$2$4.setImportPassword(state, (String) value);
            case 1:
                return AuthScreensKt$AuthScreen$4.setUsername(state, (String) value);
            case 2:
                return AuthScreensKt$AuthScreen$4.setName(state, (String) value);
            case 3:
                return AuthScreensKt$AuthScreen$4.setPassword(state, (String) value);
            case 4:
                return AuthScreensKt$AuthScreen$4.setInviteCode(state, (String) value);
            case 5:
                return ChatScreenKt$ChatScreen$10$1$7$2.onTextChanged(state, (String) value);
            case 6:
                // This is the only non-String kind. value must be a non-null Integer, because
                // unboxing null throws NullPointerException.
                int intValue = (Integer) value;
                return ChatsScreensKt$ChatsScreen$7.selectChip(state, intValue);
            case 7:
                return ChatsScreensKt$NewChatScreen$2.onTitleChanged(state, (String) value);
            case 8:
                return InfoSettingsScreensKt$SettingsScreen$10.onCurPasswordChanged(state, (String) value);
            case 9:
                return InfoSettingsScreensKt$SettingsScreen$10.onNewPasswordChanged(state, (String) value);
            case 10:
                return InfoSettingsScreensKt$SettingsScreen$14.updateNewName(state, (String) value);
            case 11:
                return InfoSettingsScreensKt$SettingsScreen$6.setPassword(state, (String) value);
            default:
                return InfoSettingsScreensKt$SettingsScreen$6.setConfirmPassword(state, (String) value);
        }
    }
}
