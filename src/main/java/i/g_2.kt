package i

import androidx.activity.result.ActivityResultLauncher

/** androidx.activity.compose.ManagedActivityResultLauncher, as its ActivityResultLauncher, under its obfuscated name. */
typealias g_2<I> = ActivityResultLauncher<I>

/** launch(input) (import i.j). */
fun <I> ActivityResultLauncher<I>.j(input: I) = launch(input)
