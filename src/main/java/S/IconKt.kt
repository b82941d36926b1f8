package S

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon(ImageVector, ...), for Kotlin code that holds a composer, and in its source form. */
object IconKt {
    /** Icon in its compiled form: vector, description, modifier, tint, the composer, `$changed` and the `$default` mask. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
          changed: Int, mask: Int) = ComposeCalls.icon(imageVector, contentDescription, modifier, tint, composer, mask)

    /** Icon in its source form. */
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?) = androidx.compose.material3.Icon(imageVector, contentDescription)
}
