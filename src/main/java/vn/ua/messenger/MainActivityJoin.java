package vn.ua.messenger;

import V2.D_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import vn.ua.messenger.ui.AppViewModel;

/** Calls MainActivity's @Composable AppNav and LockedScreen through their JVM signatures with a given composer. */
final class MainActivityJoin {
    private MainActivityJoin() {
    }

    static void appNav(MainActivity activity, AppViewModel app, D_2 nav, Composer composer, int changed) {
        activity.AppNav(app, nav, composer, changed);
    }

    @SuppressWarnings("unchecked")
    static void lockedScreen(MainActivity activity, Function0 content, Composer composer, int changed) {
        activity.LockedScreen(content, composer, changed);
    }
}
