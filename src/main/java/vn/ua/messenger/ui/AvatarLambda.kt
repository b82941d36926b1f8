/*
 * Draws the avatar for the name held in name at size 56f, unless Compose reports no changes and
 * the composer is already skipping.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

// Avatar of the current user name.
internal class AvatarLambda(
    private val name: State<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        CommonKt.Avatar_rAjV9yQ(InfoSettingsScreensKt.nameOf(name), 56f, composer, 48, 0)
    }
}
