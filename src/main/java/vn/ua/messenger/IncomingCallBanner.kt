/*
 * Draws the accept button for an incoming call. Its callback is remembered in one replace group
 * and rebuilt when the view model, nav or the call changes. When run, it clears the pending
 * incoming call and opens the call screen for that call's conversation.
 */
package vn.ua.messenger

import S.ButtonKt
import V2.ComposeNavHostController
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import vn.ua.messenger.call.IncomingCall
import vn.ua.messenger.ui.AppViewModel

class IncomingCallBanner(
    private val app: AppViewModel,
    private val nav: NavHostController,
    private val call: IncomingCall
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, i: Int) {
        // When the low two bits of i equal 2 and skipping is true, skipToGroupEnd() is called and
        // nothing below is rebuilt.
        if ((i and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(-1746271574)
        val changed = composer.changedInstance(app) or composer.changedInstance(nav) or composer.changed(call)
        var remembered = composer.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            // The lambda captures app, nav and call, which is why all three take part in the
            // change check above.
            remembered = t5.Function0 { acceptCall(app, nav, call) }
            composer.updateRememberedValue(remembered)
        }
        val acceptAction = remembered as t5.Function0
        composer.endReplaceGroup()
        ButtonKt.TextButton(acceptAction, null, false, null, null, null, null, null, null, IncomingCallButtonLabels.accept, composer, 805306368, 510)
    }

    private fun acceptCall(model: AppViewModel, nav: NavHostController, call: IncomingCall): Unit {
        // The pending incoming call is set to null before navigating. With conversationId "7" and
        // video true, the route becomes "call/7?video=true&incoming=true".
        model.calls.incoming.value = null
        ComposeNavHostController.navigate(nav, "call/" + call.conversationId + "?video=" + call.video + "&incoming=true", null, 6)
        return Unit
    }
}
