package V2;

import android.content.Context;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/**
 * A NavHostController holding the Compose navigators as rememberNavController() sets them up;
 * its Kotlin helpers are the extensions in NavHostControllerExtensions.kt.
 */
public class ComposeNavHostController extends NavHostController {
    public ComposeNavHostController(Context context) {
        super(context);
        getNavigatorProvider().addNavigator(new ComposeNavigator());
        getNavigatorProvider().addNavigator(new DialogNavigator());
    }

    /** navigate$default(nav, route, options, mask): bit 2 of mask leaves the options at their default. */
    public static void navigate(NavHostController nav, String route, NavOptions options, int mask) {
        nav.navigate(route, (mask & 2) != 0 ? null : options, null);
    }
}
