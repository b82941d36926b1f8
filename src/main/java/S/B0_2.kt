package S

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** androidx.compose.material3.IconKt under its obfuscated name: `a` is Icon(ImageVector, ...). */
object B0_2 {
    /** Icon in its compiled form: vector, description, modifier, tint, the composer, `$changed` and the `$default` mask. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
          changed: Int, mask: Int) = ComposeJoin.icon(imageVector, contentDescription, modifier, tint, composer, mask)

    /** Icon in its source form. */
    @Composable
    fun a(imageVector: ImageVector, contentDescription: String?) = Icon(imageVector, contentDescription)
}
