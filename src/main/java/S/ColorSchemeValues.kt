package S

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import java.util.WeakHashMap

/** ColorScheme colours packed, where the compiled-form calls take a Long. */
val ColorScheme.primaryValue: Long get() = primary.value.toLong()
val ColorScheme.surfaceVariantValue: Long get() = surfaceVariant.value.toLong()
val ColorScheme.errorValue: Long get() = error.value.toLong()
val ColorScheme.onErrorContainerValue: Long get() = onErrorContainer.value.toLong()

private val textFieldColors = WeakHashMap<ColorScheme, TextFieldColors>()

/** The scheme's cached default TextFieldColors (material3 keeps it in an internal field). */
var ColorScheme.defaultTextFieldColors: TextFieldColors?
    get() = synchronized(textFieldColors) { textFieldColors[this] }
    set(value) {
        synchronized(textFieldColors) { if (value == null) textFieldColors.remove(this) else textFieldColors[this] = value }
    }
