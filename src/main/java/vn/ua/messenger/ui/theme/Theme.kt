/*
 * Defines fixed light and dark Material 3 colour schemes and a root composable that picks between
 * them from a numeric mode, falling back to the system dark-mode setting. invokeUATheme is an
 * adapter that lets a composer-style lambda serve as UATheme's content.
 */
package vn.ua.messenger.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shared anchor colour: the light scheme's primary and surface tint, and the dark scheme's
 * inversePrimary.
 */
private val BrandPurple = Color(0xFF7F00FF)

/**
 * Light scheme: surfaceBright equals background, and surface and surfaceContainerLowest are both
 * pure white.
 */
private val Light = ColorScheme(
    primary = BrandPurple,
    onPrimary = Color.White,
    primaryContainer = Color(0xFFEBDDFF),
    onPrimaryContainer = Color(0xFF2A0059),
    secondary = Color(0xFF6A4BB0),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFE9DEFA),
    onSecondaryContainer = Color(0xFF241047),
    tertiary = Color(0xFFB0268C),
    onTertiary = Color.White,
    tertiaryContainer = Color(0xFFFFD8EF),
    onTertiaryContainer = Color(0xFF3B0030),
    background = Color(0xFFFAF7FF),
    onBackground = Color(0xFF1B1530),
    surface = Color.White,
    onSurface = Color(0xFF1B1530),
    surfaceVariant = Color(0xFFF0EAF8),
    onSurfaceVariant = Color(0xFF665F7F),
    surfaceTint = BrandPurple,
    inverseSurface = Color(0xFF312B45),
    inverseOnSurface = Color(0xFFF4EEFF),
    inversePrimary = Color(0xFFD3B4FF),
    error = Color(0xFFBA1A1A),
    onError = Color.White,
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),
    outline = Color(0xFF7D7595),
    outlineVariant = Color(0xFFE2DAF0),
    scrim = Color.Black,
    surfaceBright = Color(0xFFFAF7FF),
    surfaceDim = Color(0xFFDDD5EA),
    surfaceContainerLow = Color(0xFFF7F2FD),
    surfaceContainer = Color(0xFFF2ECFA),
    surfaceContainerHigh = Color(0xFFEDE6F7),
    surfaceContainerHighest = Color(0xFFE8E0F4),
    surfaceContainerLowest = Color.White,
)

/**
 * Dark scheme: its on-container colours reuse the light scheme's container colours (for example,
 * onPrimaryContainer matches Light's primaryContainer). Its primary also serves as the surface
 * tint, and surfaceDim equals background.
 */
private val Dark = ColorScheme(
    primary = Color(0xFF8F3DFF),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF3B0F7A),
    onPrimaryContainer = Color(0xFFEBDDFF),
    secondary = Color(0xFFCDB8F5),
    onSecondary = Color(0xFF2F1B5A),
    secondaryContainer = Color(0xFF473270),
    onSecondaryContainer = Color(0xFFE9DEFA),
    tertiary = Color(0xFFFFADDD),
    onTertiary = Color(0xFF5C0A47),
    tertiaryContainer = Color(0xFF7B2764),
    onTertiaryContainer = Color(0xFFFFD8EF),
    background = Color(0xFF0D0818),
    onBackground = Color(0xFFEFE9FA),
    surface = Color(0xFF150F26),
    onSurface = Color(0xFFEFE9FA),
    surfaceVariant = Color(0xFF221A3A),
    onSurfaceVariant = Color(0xFFB8AED0),
    surfaceTint = Color(0xFF8F3DFF),
    inverseSurface = Color(0xFFEFE9FA),
    inverseOnSurface = Color(0xFF312B45),
    inversePrimary = BrandPurple,
    error = Color(0xFFFFB4AB),
    onError = Color(0xFF690005),
    errorContainer = Color(0xFF93000A),
    onErrorContainer = Color(0xFFFFDAD6),
    outline = Color(0xFF8D84A8),
    outlineVariant = Color(0xFF30264D),
    scrim = Color.Black,
    surfaceBright = Color(0xFF2C2347),
    surfaceDim = Color(0xFF0D0818),
    surfaceContainerLowest = Color(0xFF080511),
    surfaceContainerLow = Color(0xFF120C21),
    surfaceContainer = Color(0xFF191230),
    surfaceContainerHigh = Color(0xFF211A3A),
    surfaceContainerHighest = Color(0xFF2A2145),
)

/**
 * Корневая тема приложения.
 * themeMode: 1 — светлая, 2 — тёмная, иначе — следовать системе.
 */
@Composable
fun UATheme(themeMode: Int, content: @Composable () -> Unit) {
    // Only 1 and 2 force a scheme; any other value, such as 0 or 3, follows the system setting.
    val dark = when (themeMode) {
        1 -> false
        2 -> true
        else -> isSystemInDarkTheme()
    }
    // Only the colour scheme changes, so typography and shapes stay at the MaterialTheme defaults.
    MaterialTheme(colorScheme = if (dark) Dark else Light, content = content)
}

/** UATheme's restart (ThemeThunk kind 1) with the mode and content it was composed with. */
@Composable
fun invokeUATheme(themeMode: Int, content: (androidx.compose.runtime.Composer, Int) -> Any?, @Suppress("UNUSED_PARAMETER") changed: Int): Any {
    // The lambda calls content with the current composer and a changed mask of 0, and discards its
    // result.
    UATheme(themeMode) { content(androidx.compose.runtime.currentComposer, 0) }
    // A Unit result satisfies the declared Any return type.
    return Unit
}
