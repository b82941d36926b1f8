package vn.ua.messenger.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import vn.ua.messenger.data.CallEntity;

/**
 * The compiled names of CallsScreen's content lambdas (RowMapperFunction, ScreenRouteInvoker);
 * each hands on to CallsScreenContent, which holds that logic.
 */
public final class CallsListActions {
    private CallsListActions() {
    }

    public static Object callKey(CallEntity call) {
        return CallsScreenContent.Companion.callKey(call);
    }

    /** The history list: one row per call, a tap hands the call and its kind to onCall. */
    @SuppressWarnings("unchecked")
    public static Object buildCallList(State calls, Function2 onCall, Context context, LazyListScope scope) {
        CallsScreenContent.Companion.buildCallList((MutableState) calls, onCall, context, scope);
        return Unit.INSTANCE;
    }
}

/** The compiled name of CallsScreen's clear action (ContextOrModelAction kind 4). */
final class CallsClearActions {
    private CallsClearActions() {
    }

    static Object clearCalls(CallsViewModel model) {
        model.clear();
        return Unit.INSTANCE;
    }
}
