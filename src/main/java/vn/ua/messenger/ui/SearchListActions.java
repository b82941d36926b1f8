package vn.ua.messenger.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.ua.messenger.data.SearchHit;

/**
 * The compiled names of SearchScreen's content lambdas (RowMapperFunction, StringActionPair,
 * ScreenRouteInvoker); each hands on to SearchScreenContent, which holds that logic.
 */
public final class SearchListActions {
    private SearchListActions() {
    }

    public static Object hitKey(SearchHit hit) {
        return SearchScreenContent.Companion.hitKey(hit);
    }

    @SuppressWarnings("unchecked")
    public static Object onSearchChanged(SearchViewModel model, MutableState query, String value) {
        SearchScreenContent.Companion.onSearchChanged(model, query, value);
        return Unit.INSTANCE;
    }

    /** The result list: one row per hit, a tap hands the hit to onOpen. */
    @SuppressWarnings("unchecked")
    public static Object buildHitList(State hits, Function1 onOpen, Context context,
            LazyListScope scope) {
        SearchScreenContent.Companion.populateHits(hits, onOpen, context, scope);
        return Unit.INSTANCE;
    }
}
