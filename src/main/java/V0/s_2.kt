package V0

/** androidx.compose.ui.text.input.PasswordVisualTransformation under its obfuscated name. */
typealias s_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
