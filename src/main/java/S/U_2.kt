package S

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Color
import java.util.WeakHashMap

/**
 * androidx.compose.material3.ColorScheme. Its fields (in
 * declaration order) are the extensions below (import S.*): packed colours where the compiled
 * calls take a Long, a Color where source code uses it.
 */
typealias U_2 = ColorScheme

val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
val ColorScheme.s: Color get() = onSurfaceVariant
val ColorScheme.w: Long get() = error.value.toLong()
val ColorScheme.z: Long get() = onErrorContainer.value.toLong()

private val textFieldColors = WeakHashMap<ColorScheme, TextFieldColors>()

/** The scheme's cached default TextFieldColors (material3 keeps it in an internal field). */
var ColorScheme.W: TextFieldColors?
    get() = synchronized(textFieldColors) { textFieldColors[this] }
    set(value) {
        synchronized(textFieldColors) { if (value == null) textFieldColors.remove(this) else textFieldColors[this] = value }
    }
