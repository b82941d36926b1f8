/*
 * Captures the fifteen values the info screen list needs. When invoked with a LazyListScope, it
 * hands all of them to InfoListActions.buildInfoList to emit the list content. The plain values
 * are fixed at construction, so later changes reach the list only through what the captured State
 * and MutableState objects hold when they are read.
 */
package vn.ua.messenger.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InfoScreenCallback implements Function1 {

    public final List items;
    public final boolean enabled;
    public final boolean loading;
    public final vn.ua.messenger.data.UserDto user;
    public final vn.ua.messenger.ui.InfoViewModel model;
    public final State scopeA;
    public final State scopeB;
    public final Function0 action;
    public final State scopeC;
    public final State scopeD;
    public final State scopeE;
    public final boolean flag;
    public final MutableState state;
    public final MutableState stateB;
    public final MutableState stateC;

    /**
     * Parameter order differs from both the field order and the order buildInfoList takes. For
     * example, user is tenth here but fourth in the call, and state is thirteenth here but sixth
     * there. Check positions when adding or moving a value.
     */
    public InfoScreenCallback(List items, boolean enabled, boolean loading, vn.ua.messenger.ui.InfoViewModel model, State scopeA, State scopeB, Function0 action, State scopeC, State scopeD, vn.ua.messenger.data.UserDto user, State scopeE, boolean flag, MutableState state, MutableState stateB, MutableState stateC) {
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
        // value must be a LazyListScope, and all fifteen captured fields are forwarded along with it on
        // every call.
        androidx.compose.foundation.lazy.LazyListScope payload = (androidx.compose.foundation.lazy.LazyListScope) value;
        // The scope argument goes last, after every captured value.
        return InfoListActions.buildInfoList((List) items, enabled, loading, (vn.ua.messenger.data.UserDto) user, (vn.ua.messenger.ui.InfoViewModel) model, state, (State) scopeA, (State) scopeB, (Function0) action, (State) scopeC, (State) scopeD, (State) scopeE, flag, stateB, stateC, payload);
    }
}
