/*
 * Draws the decline button for an incoming call. A callback remembered in one replace group, and
 * rebuilt when the view model or the call changes, passes the call to the view model's
 * declineCall.
 */
package vn.ua.messenger

import S.ButtonKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.call.IncomingCall
import vn.ua.messenger.ui.AppViewModel

class IncomingCallDecline(
    private val app: AppViewModel,
    private val call: IncomingCall
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(-1633490746)
        // nav is not captured here, so only app and call decide whether the callback is rebuilt.
        val changed = composer.changedInstance(app) or composer.changed(call)
        var remembered = composer.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            remembered = t5.Function0 { declineCall(app, call) }
            composer.updateRememberedValue(remembered)
        }
        val declineAction = remembered as t5.Function0
        composer.endReplaceGroup()
        ButtonKt.TextButton(declineAction, null, false, null, null, null, null, null, null, IncomingCallButtonLabels.decline, composer, 805306368, 510)
    }

    private fun declineCall(model: AppViewModel, call: IncomingCall): Unit {
        // Declining only hands the call to the view model. No navigation happens here, unlike when
        // accepting.
        model.declineCall(call)
        return Unit
    }
}
