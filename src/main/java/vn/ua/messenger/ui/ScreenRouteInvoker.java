package vn.ua.messenger.ui;

import androidx.compose.runtime.State;

import android.content.Context;

import g5.e_2;

import t5.c_2;

/** Runs the calls or search screen lambda, chosen by variant. */
public final class ScreenRouteInvoker implements c_2 {
    public final int variant;
    public final State owner;
    public final e_2 handler;
    public final Context context;

    public ScreenRouteInvoker(State owner, e_2 handler, Context context, int variant) {
        this.variant = variant;
                this.owner = owner;
                this.handler = handler;
                this.context = context;
    }

    @Override
    public Object invoke(Object p0) {
        // handler is cast to t5.e_2 for variant 0 and to c_2 otherwise; p0 must be an F.u_2 in
        // both cases.
        return switch (variant) {
            case 0 -> MoreScreensKt$CallsScreen$3.CallsScreen$lambda$3s_1(owner, (t5.e_2) handler, context, (androidx.compose.foundation.lazy.LazyListScope) p0);
            default -> MoreScreensKt$SearchScreen$2.SearchScreen$lambda$44$lambda$40$lambda$38_0(owner, (c_2) handler, context, (androidx.compose.foundation.lazy.LazyListScope) p0);
        };
    }
}
