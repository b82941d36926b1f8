/*
 * Shows the caller field of the captured IncomingCall as a single Text. On a skipped pass Text is
 * not called again, and the last composed text is kept.
 */
package vn.ua.messenger

import S.TextKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.call.IncomingCall

class IncomingCallCallerName(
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
        TextKt.Text(call.caller, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
