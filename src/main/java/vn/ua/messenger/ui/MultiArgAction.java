package vn.ua.messenger.ui;

import V.V0_2;
import V.Z_2;

import android.content.Context;

import androidx.lifecycle.b0_2;

import i.g_2;

import vn.ua.messenger.data.MessageEntity;

/**
 * The field names do not fix the types, since each kind casts model, context and extra
 * differently; model is a String in the default branch.
 */
public final class MultiArgAction implements t5.a_2 {

    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object model;
    public final Object context;
    public final Object extra;

    /**
     * Sets kind to 1, whose branch casts context to Context and extra to g_2.
     */
    public MultiArgAction(Context context, ChatViewModel model, g_2 extra) {
        kind = 1;
        this.context = context;
        this.model = model;
        this.extra = extra;
    }
    /**
     * context is a Z_2 here, which fits kinds 0, 2, 3 and 4, all of which cast context to Z_2.
     */
    public MultiArgAction(b0_2 model, Object extra, Z_2 context, int kind) {
        this.kind = kind;
        this.model = model;
        this.extra = extra;
        this.context = context;
    }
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
                Z_2 extra = (Z_2) this.extra;
                return ChatScreenKt$ChatScreen$10.onSubmit((ChatViewModel) model, (Z_2) context, extra);
            case 1:
                g_2 extra2 = (g_2) this.extra;
                return ChatScreenKt$ChatScreen$10.onAttach((Context) context, (ChatViewModel) model, extra2);
            case 2:
                Z_2 ctx = (Z_2) context;
                return ChatScreenKt$ChatScreen$13$2.deleteForAllAction((ChatViewModel) model, (MessageEntity) this.extra, ctx);
            case 3:
                Z_2 st = (Z_2) context;
                return InfoSettingsScreensKt$InfoScreen$8.onLeaveConfirmed((InfoViewModel) model, (t5.a_2) this.extra, st);
            case 4:
                Z_2 c = (Z_2) context;
                return InfoSettingsScreensKt$SettingsScreen$2$1$4.resetRename((V0_2) model, c, (Z_2) this.extra);
            // Any kind above 4 lands here, and then model and context must both be Strings.
            default:
                t5.c_2 e = (t5.c_2) this.extra;
                return MainTabsKt$MainTabs$1.selectIfChanged((String) model, (String) context, e);
        }
    }
}
