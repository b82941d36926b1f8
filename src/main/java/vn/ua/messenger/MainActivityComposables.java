/*
 * Static bridges that call AppNav and LockedScreen on a given MainActivity with the caller's
 * composer and changed flags, unaltered; the extension functions in ExplicitComposerCalls forward
 * here.
 */
package vn.ua.messenger;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import vn.ua.messenger.ui.AppViewModel;

/** Calls MainActivity's @Composable AppNav and LockedScreen through their JVM signatures with a given composer. */
final class MainActivityComposables {
    private MainActivityComposables() {
    }

    static void appNav(MainActivity activity, AppViewModel app, NavHostController nav, Composer composer, int changed) {
        activity.AppNav(app, nav, composer, changed);
    }

    /**
     * The raw Function0 reaches LockedScreen unchecked, so its result type is not verified.
     */
    @SuppressWarnings("unchecked")
    static void lockedScreen(MainActivity activity, Function0 content, Composer composer, int changed) {
        activity.LockedScreen(content, composer, changed);
    }
}
