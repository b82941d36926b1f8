package vn.ua.messenger

import V2.D_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import vn.ua.messenger.ui.ChatScreenKt

class ChatRouteContent(private val nav: D_2) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as AnimatedContentScope, entry as NavBackStackEntry, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // If the entry has no arguments or no "id", the id falls back to an empty string and the
        // code does not fail.
        val str = entry.arguments?.getString("id") ?: ""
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
        // The chat callbacks are recreated when either nav or the chat id changes
        composer.startReplaceGroup(-1633490746)
        // or runs both change checks every time, while `||` would skip the second check once the
        // first is true.
        val infoChanged = composer.changedInstance(nav) or composer.changed(str)
        var rememberedPair = composer.rememberedValue()
        if (infoChanged || rememberedPair === empty) {
            rememberedPair = t5.a_2 { invokeLambda3(nav, str) }
            composer.updateRememberedValue(rememberedPair)
        }
        val pairAction = rememberedPair as t5.a_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val callChanged = composer.changedInstance(nav) or composer.changed(str)
        var rememberedCall = composer.rememberedValue()
        if (callChanged || rememberedCall === empty) {
            rememberedCall = t5.c_2 { video -> invokeLambda5(nav, str, video as Boolean) }
            composer.updateRememberedValue(rememberedCall)
        }
        val lambdaParam = rememberedCall as t5.c_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val incomingChanged = composer.changedInstance(nav) or composer.changed(str)
        var rememberedIncoming = composer.rememberedValue()
        if (incomingChanged || rememberedIncoming === empty) {
            rememberedIncoming = t5.a_2 { invokeLambda7(nav, str) }
            composer.updateRememberedValue(rememberedIncoming)
        }
        val deferred = rememberedIncoming as t5.a_2
        composer.endReplaceGroup()
        ChatScreenKt.ChatScreen(navAction, pairAction, lambdaParam, deferred, null, composer, 0, 16)
    }
}

private fun invokeLambda1(nav: D_2): Unit {
    nav.popBackStack()
    return Unit
}

/**
 * For example, id "42" gives "info/42".
 */
private fun invokeLambda3(nav: D_2, id: String): Unit {
    D_2.n(nav, "info/" + id, null, 6)
    return Unit
}

private fun invokeLambda5(nav: D_2, id: String, video: Boolean): Unit {
    // This is an outgoing call that carries the chosen video flag. For example, id "42" with video
    // true gives "call/42?video=true&incoming=false".
    D_2.n(nav, "call/" + id + "?video=" + video + "&incoming=false", null, 6)
    return Unit
}

private fun invokeLambda7(nav: D_2, id: String): Unit {
    // The incoming variant always uses the fixed query "?video=false&incoming=true", whatever the
    // caller chose.
    D_2.n(nav, "call/" + id + "?video=false&incoming=true", null, 6)
    return Unit
}
