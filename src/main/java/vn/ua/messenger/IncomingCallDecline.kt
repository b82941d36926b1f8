package vn.ua.messenger

import S.J1
import V.m_2
import V.n_2
import V.r_2
import g5.A_2
import t5.e_2
import vn.ua.messenger.call.IncomingCall
import vn.ua.messenger.ui.AppViewModel
import V.G
import V.L
import V.Q
import V.a0
import V.f
import V.h
import V.p
import V.x
import g5.a

class IncomingCallDecline(
    private val app: AppViewModel,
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
        val composer = composer as r_2
        composer.Q(-1633490746)
        // Rebuilt when app or call changes. nav is not needed because declining does not navigate.
        val changed = composer.h(app) or composer.f(call)
        var remembered = composer.G()
        if (changed || remembered === m_2.a) {
            remembered = t5.a_2 { invokeLambda1(app, call) }
            composer.a0(remembered)
        }
        val declineAction = remembered as t5.a_2
        composer.p(false)
        J1.g(declineAction, null, false, null, null, null, null, null, null, `ComposableSingletons$MainActivityKt`.`lambda$_1043031387`, composer, 805306368, 510)
    }

    private fun invokeLambda1(model: AppViewModel, call: IncomingCall): A_2 {
        // Declining is left entirely to the view model, which receives the specific call to
        // decline.
        model.declineCall(call)
        return A_2.a
    }
}
