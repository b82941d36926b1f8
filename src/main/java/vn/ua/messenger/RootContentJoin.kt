package vn.ua.messenger

import V2.D_2
import androidx.compose.runtime.Composer
import vn.ua.messenger.ui.AppViewModel

// AppNav and LockedScreen in their compiled form (composer, changed), as RootContentLambda calls them.
fun MainActivity.AppNav(app: AppViewModel, nav: D_2, composer: Composer, changed: Int) =
    MainActivityJoin.appNav(this, app, nav, composer, changed)

fun MainActivity.LockedScreen(content: Function0<*>, composer: Composer, changed: Int) =
    MainActivityJoin.lockedScreen(this, content, composer, changed)
