package vn.ua.messenger

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import vn.ua.messenger.ui.AppViewModel

// AppNav and LockedScreen in their compiled form (composer, changed), as RootContentLambda calls them.
fun MainActivity.AppNav(app: AppViewModel, nav: NavHostController, composer: Composer, changed: Int) =
    MainActivityComposables.appNav(this, app, nav, composer, changed)

fun MainActivity.LockedScreen(content: Function0<*>, composer: Composer, changed: Int) =
    MainActivityComposables.lockedScreen(this, content, composer, changed)
