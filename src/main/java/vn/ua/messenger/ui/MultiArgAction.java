/*
 * Packs three untyped values into one Function0 and, on invoke(), casts them by kind to reach one
 * of six actions. These send or record in chat, delete a message for all, leave a group, reset a
 * rename, or switch a main tab. The three constructors differ only in their static parameter
 * types; the fields stay Object so that one class covers every kind.
 */
package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import androidx.activity.result.ActivityResultLauncher;

import vn.ua.messenger.data.MessageEntity;

public final class MultiArgAction implements Function0 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Holds a ViewModel for kinds 0 to 3, a State for kind 4, and a String in the default branch.
     */
    public final Object model;
    /**
     * Its type depends on kind: it is a Context only for kind 1, and the default branch reads it
     * as a String.
     */
    public final Object context;
    /**
     * MutableState for kinds 0 and 4, launcher for 1, MessageEntity for 2, Function0 for 3, and
     * Function1 otherwise.
     */
    public final Object extra;

    /**
     * Sets kind to 1, whose branch casts context to Context and extra to ActivityResultLauncher.
     */
    public MultiArgAction(Context context, ChatViewModel model, ActivityResultLauncher extra) {
        kind = 1;
        this.context = context;
        this.model = model;
        this.extra = extra;
    }
    /**
     * context is a MutableState here, which fits kinds 0, 2, 3 and 4, all of which cast context to MutableState.
     */
    public MultiArgAction(ViewModel model, Object extra, MutableState context, int kind) {
        this.kind = kind;
        this.model = model;
        this.extra = extra;
        this.context = context;
    }
    /**
     * Generic form for cases no typed constructor fits, such as the default branch, whose model
     * and context are both Strings.
     */
    public MultiArgAction(Object model, Object context, Object extra, int kind) {
        this.kind = kind;
        this.model = model;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableState extra = (MutableState) this.extra;
                return ChatBottomBarActions.sendMessage((ChatViewModel) model, (MutableState) context, extra);
            case 1:
                ActivityResultLauncher extra2 = (ActivityResultLauncher) this.extra;
                return ChatBottomBarActions.recordVoice((Context) context, (ChatViewModel) model, extra2);
            case 2:
                MutableState ctx = (MutableState) context;
                return DeleteForAllConfirmActions.deleteForAllAction((ChatViewModel) model, (MessageEntity) this.extra, ctx);
            case 3:
                MutableState st = (MutableState) context;
                return LeaveConfirmActions.onLeaveConfirmed((InfoViewModel) model, (Function0) this.extra, st);
            case 4:
                MutableState c = (MutableState) context;
                return HeaderEditActions.resetRename((State) model, c, (MutableState) this.extra);
            // Any kind above 4, or a negative one, arrives here and needs model and context as
            // Strings and extra as a Function1.
            default:
                Function1 e = (Function1) this.extra;
                return MainTabsActions.selectIfChanged((String) model, (String) context, e);
        }
    }
}
