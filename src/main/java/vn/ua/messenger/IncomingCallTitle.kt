package vn.ua.messenger

import S.s2
import V.n_2
import V.r_2
import g5.A_2
import t5.e_2
import vn.ua.messenger.call.IncomingCall
import V.L
import V.x
import g5.a

class IncomingCallTitle(
    private val call: IncomingCall
) : e_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        invoke(composer as n_2, (changed as Number).toInt())
        return A_2.a
    }

    fun invoke(composer: n_2, i: Int) {
        if ((i and 3) == 2) {
            val composer = composer as r_2
            if (composer.x()) {
                composer.L()
                return
            }
        }
        // The resource is chosen by call.video, so video and audio calls get different titles.
        val tmpStr = m3.A_2.v0(composer, if (call.video) R.string.call_video_in else R.string.call_audio_in)
        // All other text options stay at their defaults, the same as the caller name.
        s2.b(tmpStr, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
