/*
 * Chooses the root content from the isLocked state. While locked, it shows the activity's
 * LockedScreen with a remembered unlock callback that calls prompt; otherwise it shows AppNav
 * inside a movable group keyed on darkTheme. Reading isLocked.value during composition ties this
 * content to that state, so a change in it recomposes and switches branches.
 */
package vn.ua.messenger

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import vn.ua.messenger.ui.AppViewModel

class RootContentLambda(
    private val activity: MainActivity,
    private val darkTheme: Boolean,
    private val app: AppViewModel,
    private val nav: NavHostController,
    private val isLocked: State<*>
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
        // The state is typed State<*>, so its value is cast, and a value that is not Boolean fails
        // with ClassCastException.
        val locked = isLocked.value as Boolean
        if (locked) {
            // The two branches open outer groups with different keys, so switching between locked
            // and unlocked replaces one subtree with the other.
            composer.startReplaceGroup(397090239)
            composer.startReplaceGroup(5004770)
            val activityChanged = composer.changedInstance(activity)
            var remembered = composer.rememberedValue()
            if (activityChanged || remembered === Composer.Empty) {
                remembered = t5.Function0 { promptUnlock(activity) }
                composer.updateRememberedValue(remembered)
            }
            val unlockAction = remembered as t5.Function0
            composer.endReplaceGroup()
            activity.LockedScreen(unlockAction, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-583470788)
            // Keyed on the theme so the navigation content is rebuilt when it changes
            composer.startMovableGroup(397091753, darkTheme)
            activity.AppNav(app, nav, composer, 0)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }

    private fun promptUnlock(activity: MainActivity): Unit {
        activity.prompt()
        return Unit
    }
}
