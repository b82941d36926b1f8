package S

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** androidx.compose.material3.ColorSchemeKt's LocalColorScheme and token lookup (internal there). */
object ColorSchemeKt {
    /** LocalColorScheme. */
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = ComposeCalls.localColorScheme()

    /**
     * fromToken(scheme, ColorSchemeKeyTokens) with the enum passed as ordinal + 1 (internal in
     * material3); the tokens the files use are read from the scheme's public colours.
     */
    @JvmStatic
    fun fromToken(scheme: ColorScheme, token: Int): Long = when (token) {
        2 -> scheme.error
        18 -> scheme.onSurface
        19 -> scheme.onSurfaceVariant
        26 -> scheme.primary
        39 -> scheme.surfaceContainerHighest
        else -> throw IllegalArgumentException("colour token $token")
    }.value.toLong()
}
