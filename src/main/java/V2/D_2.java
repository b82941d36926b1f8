package V2;

import android.content.Context;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/**
 * androidx.navigation.NavHostController, holding the Compose navigators
 * as rememberNavController() sets them up; its Kotlin members are the extensions in D_2.kt.
 */
public class D_2 extends NavHostController {
    public D_2(Context context) {
        super(context);
        getNavigatorProvider().addNavigator(new ComposeNavigator());
        getNavigatorProvider().addNavigator(new DialogNavigator());
    }

    /** navigate$default(nav, route, options, mask): bit 2 of mask leaves the options at their default. */
    public static void n(D_2 nav, String route, NavOptions options, int mask) {
        nav.navigate(route, (mask & 2) != 0 ? null : options, null);
    }
}
