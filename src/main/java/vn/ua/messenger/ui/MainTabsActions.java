package vn.ua.messenger.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The compiled name of MainTabs' tab click (MultiArgAction): a tab other than the current one is opened. */
public final class MainTabsActions {
    private MainTabsActions() {
    }

    @SuppressWarnings("unchecked")
    public static Object selectIfChanged(String route, String current, Function1 onTab) {
        if (!route.equals(current)) onTab.invoke(route);
        return Unit.INSTANCE;
    }
}
