/*
 * Supplies the chat destination's content. The typed invoke reads the chat id from the back stack
 * entry and keeps four callbacks in the composer's remembered slots: back, info, outgoing call and
 * joining a call. It then hands them to ChatScreen. Each callback lives in its own replace group
 * and is rebuilt only when nothing is stored yet or its inputs change, so ChatScreen sees the same
 * lambda instances across recompositions. The private top-level functions perform the navigation
 * each callback triggers.
 */
package vn.ua.messenger

import V2.ComposeNavHostController
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import vn.ua.messenger.ui.ChatScreenKt

class ChatRouteContent(private val nav: NavHostController) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Bridge for callers that hold only the Function4 type. It casts each argument and forwards to
     * the typed invoke, so an argument of the wrong type fails with ClassCastException.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as AnimatedContentScope, entry as NavBackStackEntry, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Falls back to an empty id when the entry has no arguments or no id, so the routes below
        // are still built instead of failing.
        val chatId = entry.arguments?.getString("id") ?: ""
        composer.startReplaceGroup(5004770)
        val navChanged = composer.changedInstance(nav)
        var rememberedNav = composer.rememberedValue()
        val empty = Composer.Empty
        // The back callback captures only nav, so it is rebuilt only when nav is a different
        // instance or the slot was never filled.
        if (navChanged || rememberedNav === empty) {
            rememberedNav = t5.Function0 { navigateBack(nav) }
            composer.updateRememberedValue(rememberedNav)
        }
        val navAction = rememberedNav as t5.Function0
        composer.endReplaceGroup()
        // The chat callbacks are recreated when either nav or the chat id changes
        composer.startReplaceGroup(-1633490746)
        // or runs both change checks every time, while `||` would skip the second check once the
        // first is true.
        val infoChanged = composer.changedInstance(nav) or composer.changed(chatId)
        var rememberedInfo = composer.rememberedValue()
        if (infoChanged || rememberedInfo === empty) {
            rememberedInfo = t5.Function0 { openInfo(nav, chatId) }
            composer.updateRememberedValue(rememberedInfo)
        }
        val infoAction = rememberedInfo as t5.Function0
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val callChanged = composer.changedInstance(nav) or composer.changed(chatId)
        var rememberedCall = composer.rememberedValue()
        if (callChanged || rememberedCall === empty) {
            // The parameter arrives untyped and is cast to Boolean. For example, startCall(nav,
            // "42", true) builds "call/42?video=true&incoming=false".
            rememberedCall = t5.Function1 { video -> startCall(nav, chatId, video as Boolean) }
            composer.updateRememberedValue(rememberedCall)
        }
        val callAction = rememberedCall as t5.Function1
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val incomingChanged = composer.changedInstance(nav) or composer.changed(chatId)
        var rememberedIncoming = composer.rememberedValue()
        if (incomingChanged || rememberedIncoming === empty) {
            rememberedIncoming = t5.Function0 { joinCall(nav, chatId) }
            composer.updateRememberedValue(rememberedIncoming)
        }
        val joinAction = rememberedIncoming as t5.Function0
        composer.endReplaceGroup()
        // The four callbacks are passed by position, so their order must match ChatScreen's
        // parameters.
        ChatScreenKt.ChatScreen(navAction, infoAction, callAction, joinAction, null, composer, 0, 16)
    }
}

private fun navigateBack(nav: NavHostController): Unit {
    nav.popBackStack()
    return Unit
}

private fun openInfo(nav: NavHostController, id: String): Unit {
    ComposeNavHostController.navigate(nav, "info/" + id, null, 6)
    return Unit
}

private fun startCall(nav: NavHostController, id: String, video: Boolean): Unit {
    ComposeNavHostController.navigate(nav, "call/" + id + "?video=" + video + "&incoming=false", null, 6)
    return Unit
}

private fun joinCall(nav: NavHostController, id: String): Unit {
    // Joining always asks for audio only and marks the call as incoming, unlike startCall, which
    // takes the video flag from its caller.
    ComposeNavHostController.navigate(nav, "call/" + id + "?video=false&incoming=true", null, 6)
    return Unit
}
