package vn.ua.messenger

import V.V0_2
import V.m_2
import V.n_2
import V.r_2
import V2.D_2
import g5.A_2
import t5.e_2
import vn.ua.messenger.ui.AppViewModel
import V.G
import V.L
import V.M
import V.Q
import V.a0
import V.h
import V.p
import V.x
import g5.a

class RootContentLambda(
    private val activity: MainActivity,
    private val darkTheme: Boolean,
    private val app: AppViewModel,
    private val nav: D_2,
    private val isLocked: V0_2<*>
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
        // The lock state is read on every run, so a change to isLocked switches between the two
        // branches.
        val locked = isLocked.value as Boolean
        val composer = composer as r_2
        if (locked) {
            // Each branch opens its own group with a distinct key, so the locked and unlocked
            // content stay separate.
            composer.Q(397090239)
            composer.Q(5004770)
            val activityChanged = composer.h(activity)
            var remembered = composer.G()
            if (activityChanged || remembered === m_2.a) {
                // Unlocking only calls activity.prompt(). The callback is rebuilt when activity
                // changes.
                remembered = t5.a_2 { invokeLambda1(activity) }
                composer.a0(remembered)
            }
            val unlockAction = remembered as t5.a_2
            composer.p(false)
            activity.LockedScreen(unlockAction, composer, 0)
            // This closes the outer group that the branch opened. The number of groups opened and
            // closed must match.
            composer.p(false)
        } else {
            composer.Q(-583470788)
            // Keyed on the theme so the navigation content is rebuilt when it changes
            composer.M(397091753, 0, darkTheme, null)
            activity.AppNav(app, nav, composer, 0)
            composer.p(false)
            // Two groups were opened in this branch, so two are closed here.
            composer.p(false)
        }
    }

    private fun invokeLambda1(activity: MainActivity): A_2 {
        activity.prompt()
        return A_2.a
    }
}
