/*
 * Shows the incoming call's heading by choosing the video or the audio string resource from the
 * call's video flag and rendering it as Text.
 */
package vn.ua.messenger

import S.TextKt
import androidx.compose.runtime.Composer
import vn.ua.messenger.call.IncomingCall

class IncomingCallTitle(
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
        // The resource follows call.video: a call with video true shows call_video_in, and any
        // other call shows call_audio_in.
        val title = m3.StringResources_androidKt.stringResource(composer, if (call.video) R.string.call_video_in else R.string.call_audio_in)
        TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
