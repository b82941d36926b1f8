package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

import android.content.Context;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

/** Runs the calls or search screen lambda, chosen by variant. */
public final class ScreenRouteInvoker implements Function1 {
    public final int variant;
    public final State owner;
    public final Function handler;
    public final Context context;

    public ScreenRouteInvoker(State owner, Function handler, Context context, int variant) {
        this.variant = variant;
                this.owner = owner;
                this.handler = handler;
                this.context = context;
    }

    @Override
    public Object invoke(Object p0) {
        // handler is cast to Function2 for variant 0 and to Function1 otherwise; p0 must be a LazyListScope in
        // both cases.
        return switch (variant) {
            case 0 -> CallsListActions.buildCallList(owner, (Function2) handler, context, (androidx.compose.foundation.lazy.LazyListScope) p0);
            default -> SearchListActions.buildHitList(owner, (Function1) handler, context, (androidx.compose.foundation.lazy.LazyListScope) p0);
        };
    }
}
