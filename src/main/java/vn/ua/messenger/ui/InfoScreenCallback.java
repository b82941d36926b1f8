package vn.ua.messenger.ui;

import V.V0_2;
import V.Z_2;

import java.util.List;

public final class InfoScreenCallback implements t5.c_2 {

    public final List items;
    public final boolean enabled;
    public final boolean loading;
    public final vn.ua.messenger.data.UserDto user;
    public final vn.ua.messenger.ui.InfoViewModel model;
    public final V0_2 scopeA;
    public final V0_2 scopeB;
    public final t5.a_2 action;
    public final V0_2 scopeC;
    public final V0_2 scopeD;
    public final V0_2 scopeE;
    public final boolean flag;
    public final Z_2 state;
    public final Z_2 stateB;
    public final Z_2 stateC;

    /**
     * The parameter order differs from the order buildInfoList takes: user is the tenth parameter
     * here but passed fourth, and state, thirteenth here, is passed right after model.
     */
    public InfoScreenCallback(List items, boolean enabled, boolean loading, vn.ua.messenger.ui.InfoViewModel model, V0_2 scopeA, V0_2 scopeB, t5.a_2 action, V0_2 scopeC, V0_2 scopeD, vn.ua.messenger.data.UserDto user, V0_2 scopeE, boolean flag, Z_2 state, Z_2 stateB, Z_2 stateC) {
        this.items = items;
        this.enabled = enabled;
        this.loading = loading;
        this.user = user;
        this.model = model;
        this.state = state;
        this.scopeA = scopeA;
        this.scopeB = scopeB;
        this.action = action;
        this.scopeC = scopeC;
        this.scopeD = scopeD;
        this.scopeE = scopeE;
        this.flag = flag;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be an F.u_2, and all fifteen captured fields are forwarded along with it on
        // every call.
        F.u_2 payload = (F.u_2) value;
        return InfoSettingsScreensKt$InfoScreen$2.buildInfoList((List) items, enabled, loading, (vn.ua.messenger.data.UserDto) user, (vn.ua.messenger.ui.InfoViewModel) model, state, (V0_2) scopeA, (V0_2) scopeB, (t5.a_2) action, (V0_2) scopeC, (V0_2) scopeD, (V0_2) scopeE, flag, stateB, stateC, payload);
    }
}
