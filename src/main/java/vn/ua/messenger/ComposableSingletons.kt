/*
 * Holds three composable lambdas that show the localized unlock, accept and decline labels from
 * string resources; each lives in an object, so it is built once and reused.
 */
package vn.ua.messenger

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ComposableSingletons {
    /**
     * The RowScope receiver lets each lambda be passed straight into a Material 3 button's content
     * slot.
     */
    val unlockButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.unlock))
    }

    val acceptButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.accept))
    }

    val declineButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.decline))
    }
}
