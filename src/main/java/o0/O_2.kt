package o0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** androidx.compose.ui.graphics.SolidColor under its obfuscated name, built from a packed colour. */
fun O_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
