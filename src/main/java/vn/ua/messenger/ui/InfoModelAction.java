/*
 * Binds an InfoViewModel, a UserDto and a MutableState into a no-argument callback for the info
 * screen. Kind 0 adds that user as a member and any other value confirms blocking them.
 */
package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class InfoModelAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final vn.ua.messenger.ui.InfoViewModel model;
    public final vn.ua.messenger.data.UserDto user;
    public final MutableState state;

    public InfoModelAction(vn.ua.messenger.ui.InfoViewModel model, vn.ua.messenger.data.UserDto user, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.user = user;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same three fields in the same order, so kind alone decides the
        // effect. The casts apply to fields that already have those types and change nothing.
        switch (kind) {
            case 0:
                MutableState st = state;
                return AddMembersRow.addMember((vn.ua.messenger.ui.InfoViewModel) model, (vn.ua.messenger.data.UserDto) user, st);
            default:
                MutableState st2 = state;
                return BlockConfirmActions.onBlockConfirmed((vn.ua.messenger.ui.InfoViewModel) model, (vn.ua.messenger.data.UserDto) user, st2);
        }
    }
}
