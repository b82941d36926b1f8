package vn.ua.messenger

import V2.D_2
import V2.b
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import vn.ua.messenger.ui.InfoSettingsScreensKt

/**
 * Route content for the info screen. Both callbacks capture only nav.
 */
class InfoRouteContent(private val nav: D_2) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as AnimatedContentScope, entry as NavBackStackEntry, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.startReplaceGroup(5004770)
        val navChanged = composer.changedInstance(nav)
        var rememberedNav = composer.rememberedValue()
        val empty = Composer.Empty
        if (navChanged || rememberedNav === empty) {
            rememberedNav = t5.a_2 { invokeLambda1(nav) }
            composer.updateRememberedValue(rememberedNav)
        }
        val navAction = rememberedNav as t5.a_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val navChangedForChats = composer.changedInstance(nav)
        var rememberedOpd = composer.rememberedValue()
        if (navChangedForChats || rememberedOpd === empty) {
            rememberedOpd = t5.a_2 { invokeLambda3(nav) }
            composer.updateRememberedValue(rememberedOpd)
        }
        val opdAction = rememberedOpd as t5.a_2
        composer.endReplaceGroup()
        InfoSettingsScreensKt.InfoScreen(navAction, opdAction, null, composer, 0, 4)
    }
}

private fun invokeLambda1(nav: D_2): Unit {
    nav.popBackStack()
    return Unit
}

private fun invokeLambda3(nav: D_2): Unit {
    // b is called only when q returns true for "chats". Otherwise nothing happens.
    if (nav.popBackStack("chats", false, false)) {
        nav.b()
    }
    return Unit
}
