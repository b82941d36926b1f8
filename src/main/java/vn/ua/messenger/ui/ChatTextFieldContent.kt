/*
 * Supplies the composable body of the chat text field inside a row. It reads the current text from
 * textState, writes edits back through setMessageText, and passes TextField a 24 dp rounded shape
 * and a color set built here. The colors come from two stages. First comes a full default set
 * derived from the color scheme's tokens, cached on the scheme after its first build. Then a
 * per-slot pass keeps a default only where the chosen override equals 16L. The edit handler is
 * remembered once in the composition and reused on later passes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import S.*
import E.weight
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import S.ColorSchemeKt
import S.packedTextFieldColors
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal class ChatTextFieldContent(
    private val rowScope: RowScope,
    private val textState: MutableState<String>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Uses mask 3 here instead of 0x11, since this function has no scope parameter. Bit 2 set,
        // bit 1 clear and a skipping composer skip the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reads go through messageTextOf and writes through setMessageText in onValueChange, both on the
        // same textState.
        val text = ChatScreenKt.messageTextOf(textState)
        // The modifier is built from rowScope, captured at construction, rather than from any
        // scope passed to invoke.
        val modifier = rowScope.weight(Modifier, true)
        // All four corners share the same 24 dp radius.
        val shape = RoundedCornerShape(24.dp)
        // pairOverride drives only color11 and color12; whenever it is not 16L, both take its
        // value together.
        val pairOverride = o0.PackedColors.Transparent
        // localScheme is consumed three times below, and each read returns the current value of
        // the same composition local.
        val localScheme = ColorSchemeKt.LocalColorScheme
        // firstSchemeColor and secondSchemeColor both come from the scheme's surfaceVariant. They feed
        // slots 5 and 6, the only slots not driven by an override constant.
        val firstSchemeColor = composer.consume(localScheme).surfaceVariantValue
        val secondSchemeColor = composer.consume(localScheme).surfaceVariantValue
        // sharedOverride drives every slot except 5, 6, 11 and 12, so one change to it recolors 38
        // slots together.
        val sharedOverride = o0.PackedColors.Unspecified
        // The scheme object itself serves both as the token source for the defaults and as the
        // holder of their cache.
        val scheme = composer.consume(localScheme)
        var defaultColors = scheme.defaultTextFieldColors
        // The replace group brackets the conditional build, so the composer sees the same
        // structure whether or not the cache was empty.
        composer.startReplaceGroup(27085453)
        // Build the default field colors once and cache them on the scheme
        if (defaultColors == null) {
            // Every argument is read from this scheme's tokens, and each 0.38f copy wraps a token
            // 18 or token 19 result. The eleventh argument is the selection colors read from
            // LocalTextSelectionColors at build time. Later changes to that local don't reach the
            // cached set while the cache is kept.
            defaultColors =
                packedTextFieldColors(ColorSchemeKt.fromToken(scheme, 18), ColorSchemeKt.fromToken(scheme, 18), o0.PackedColors.copy(0.38f,
                    ColorSchemeKt.fromToken(scheme, 18)), ColorSchemeKt.fromToken(scheme, 18), ColorSchemeKt.fromToken(scheme, 39),
                    ColorSchemeKt.fromToken(scheme, 39), ColorSchemeKt.fromToken(scheme, 39), ColorSchemeKt.fromToken(scheme, 39),
                    ColorSchemeKt.fromToken(scheme, 26), ColorSchemeKt.fromToken(scheme, 2),
                    composer.consume(LocalTextSelectionColors),
                    ColorSchemeKt.fromToken(scheme, 26), ColorSchemeKt.fromToken(scheme, 19), o0.PackedColors.copy(0.38f,
                    ColorSchemeKt.fromToken(scheme, 18)), ColorSchemeKt.fromToken(scheme, 2), ColorSchemeKt.fromToken(scheme, 19),
                    ColorSchemeKt.fromToken(scheme, 19), o0.PackedColors.copy(0.38f, ColorSchemeKt.fromToken(scheme, 18)),
                    ColorSchemeKt.fromToken(scheme, 19), ColorSchemeKt.fromToken(scheme, 19), ColorSchemeKt.fromToken(scheme, 19),
                    o0.PackedColors.copy(0.38f, ColorSchemeKt.fromToken(scheme, 18)), ColorSchemeKt.fromToken(scheme, 2),
                    ColorSchemeKt.fromToken(scheme, 26), ColorSchemeKt.fromToken(scheme, 19), o0.PackedColors.copy(0.38f,
                    ColorSchemeKt.fromToken(scheme, 18)), ColorSchemeKt.fromToken(scheme, 2), ColorSchemeKt.fromToken(scheme, 19),
                    ColorSchemeKt.fromToken(scheme, 19), o0.PackedColors.copy(0.38f, ColorSchemeKt.fromToken(scheme, 18)),
                    ColorSchemeKt.fromToken(scheme, 19), ColorSchemeKt.fromToken(scheme, 19), ColorSchemeKt.fromToken(scheme, 19),
                    o0.PackedColors.copy(0.38f, ColorSchemeKt.fromToken(scheme, 18)), ColorSchemeKt.fromToken(scheme, 2),
                    ColorSchemeKt.fromToken(scheme, 19), ColorSchemeKt.fromToken(scheme, 19), o0.PackedColors.copy(0.38f,
                    ColorSchemeKt.fromToken(scheme, 19)), ColorSchemeKt.fromToken(scheme, 19), ColorSchemeKt.fromToken(scheme, 19),
                    ColorSchemeKt.fromToken(scheme, 19), o0.PackedColors.copy(0.38f, ColorSchemeKt.fromToken(scheme, 19)),
                    ColorSchemeKt.fromToken(scheme, 19))
            // Once stored on the scheme, any later pass that consumes the same scheme object skips
            // the build. A scheme whose field is still null builds its own set.
            scheme.defaultTextFieldColors = defaultColors
        }
        composer.endReplaceGroup()
        // 16L is the unspecified color: fall back to the default for that slot
        val color1 = if (sharedOverride == 16L) defaultColors.focusedTextColorValue else sharedOverride
        val color2 = if (sharedOverride == 16L) defaultColors.unfocusedTextColorValue else sharedOverride
        val color3 = if (sharedOverride == 16L) defaultColors.disabledTextColorValue else sharedOverride
        val color4 = if (sharedOverride == 16L) defaultColors.errorTextColorValue else sharedOverride
        // color5 and color6 follow their own scheme reads instead of sharedOverride. For example,
        // if surfaceVariantValue is 16L, color5 becomes focusedContainerColorValue and color6
        // becomes unfocusedContainerColorValue; otherwise both take surfaceVariantValue.
        val color5 = if (firstSchemeColor == 16L) defaultColors.focusedContainerColorValue else firstSchemeColor
        val color6 = if (secondSchemeColor == 16L) defaultColors.unfocusedContainerColorValue else secondSchemeColor
        val color7 = if (sharedOverride == 16L) defaultColors.disabledContainerColorValue else sharedOverride
        val color8 = if (sharedOverride == 16L) defaultColors.errorContainerColorValue else sharedOverride
        val color9 = if (sharedOverride == 16L) defaultColors.cursorColorValue else sharedOverride
        val color10 = if (sharedOverride == 16L) defaultColors.errorCursorColorValue else sharedOverride
        // Slots 11 and 12 take pairOverride, slots 5 and 6 take the scheme's r, and every other
        // slot takes sharedOverride. For example, if sharedOverride is 16L, color1 becomes
        // defaultColors.focusedTextColorValue; any other value replaces it in all those slots at once.
        val color11 = if (pairOverride == 16L) defaultColors.focusedIndicatorColorValue else pairOverride
        // color12 mirrors color11 with the unfocused indicator default. When pairOverride is not
        // 16L, the focused and unfocused indicator slots end up holding the same value.
        val color12 = if (pairOverride == 16L) defaultColors.unfocusedIndicatorColorValue else pairOverride
        // From color13 through color42, each slot tests sharedOverride alone, so they either all
        // keep their own defaults or all share one value.
        val color13 = if (sharedOverride == 16L) defaultColors.disabledIndicatorColorValue else sharedOverride
        val color14 = if (sharedOverride == 16L) defaultColors.errorIndicatorColorValue else sharedOverride
        val color15 = if (sharedOverride == 16L) defaultColors.focusedLeadingIconColorValue else sharedOverride
        val color16 = if (sharedOverride == 16L) defaultColors.unfocusedLeadingIconColorValue else sharedOverride
        val color17 = if (sharedOverride == 16L) defaultColors.disabledLeadingIconColorValue else sharedOverride
        val color18 = if (sharedOverride == 16L) defaultColors.errorLeadingIconColorValue else sharedOverride
        val color19 = if (sharedOverride == 16L) defaultColors.focusedTrailingIconColorValue else sharedOverride
        val color20 = if (sharedOverride == 16L) defaultColors.unfocusedTrailingIconColorValue else sharedOverride
        val color21 = if (sharedOverride == 16L) defaultColors.disabledTrailingIconColorValue else sharedOverride
        val color22 = if (sharedOverride == 16L) defaultColors.errorTrailingIconColorValue else sharedOverride
        val color23 = if (sharedOverride == 16L) defaultColors.focusedLabelColorValue else sharedOverride
        val color24 = if (sharedOverride == 16L) defaultColors.unfocusedLabelColorValue else sharedOverride
        val color25 = if (sharedOverride == 16L) defaultColors.disabledLabelColorValue else sharedOverride
        val color26 = if (sharedOverride == 16L) defaultColors.errorLabelColorValue else sharedOverride
        val color27 = if (sharedOverride == 16L) defaultColors.focusedPlaceholderColorValue else sharedOverride
        val color28 = if (sharedOverride == 16L) defaultColors.unfocusedPlaceholderColorValue else sharedOverride
        val color29 = if (sharedOverride == 16L) defaultColors.disabledPlaceholderColorValue else sharedOverride
        val color30 = if (sharedOverride == 16L) defaultColors.errorPlaceholderColorValue else sharedOverride
        val color31 = if (sharedOverride == 16L) defaultColors.focusedSupportingTextColorValue else sharedOverride
        val color32 = if (sharedOverride == 16L) defaultColors.unfocusedSupportingTextColorValue else sharedOverride
        val color33 = if (sharedOverride == 16L) defaultColors.disabledSupportingTextColorValue else sharedOverride
        val color34 = if (sharedOverride == 16L) defaultColors.errorSupportingTextColorValue else sharedOverride
        val color35 = if (sharedOverride == 16L) defaultColors.focusedPrefixColorValue else sharedOverride
        val color36 = if (sharedOverride == 16L) defaultColors.unfocusedPrefixColorValue else sharedOverride
        val color37 = if (sharedOverride == 16L) defaultColors.disabledPrefixColorValue else sharedOverride
        val color38 = if (sharedOverride == 16L) defaultColors.errorPrefixColorValue else sharedOverride
        val color39 = if (sharedOverride == 16L) defaultColors.focusedSuffixColorValue else sharedOverride
        val color40 = if (sharedOverride == 16L) defaultColors.unfocusedSuffixColorValue else sharedOverride
        val color41 = if (sharedOverride == 16L) defaultColors.disabledSuffixColorValue else sharedOverride
        val color42 = if (sharedOverride == 16L) defaultColors.errorSuffixColorValue else sharedOverride
        // defaultColors.textSelectionColors goes through unchanged. It holds the value read from LocalTextSelectionColors, which is the
        // eleventh argument in both constructor calls, so the positions must stay aligned.
        val fieldColors = packedTextFieldColors(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10,
            defaultColors.textSelectionColors, color11, color12, color13, color14, color15, color16, color17, color18, color19,
            color20, color21, color22, color23, color24, color25, color26, color27, color28, color29, color30,
            color31, color32, color33, color34, color35, color36, color37, color38, color39, color40, color41,
            color42)
        // No changed() check guards this handler. It is built only while the slot holds
        // Composer.Empty, on the first pass through this group, and every later pass reuses it.
        composer.startReplaceGroup(5004770)
        var onValueChange = composer.rememberedValue()
        if (onValueChange === Composer.Empty) {
            onValueChange = { value: String -> ChatScreenKt.setMessageText(textState, value) }
            composer.updateRememberedValue(onValueChange)
        }
        composer.endReplaceGroup()
        // Positional arguments must stay in order: text, handler and modifier lead, the singleton
        // lambda is eighth, and shape and fieldColors come just before the composer. The cast
        // restores (String) -> Unit from Any?.
        S.TextFieldKt.TextField(text, onValueChange as (String) -> Unit, modifier, false, false, null, null,
            `ComposableSingletons$ChatScreenKt`.INSTANCE.`getLambda$_2087623568$app_release`(), null, null, null,
            null, null, false, null, null, null, false, 5, 0, null, shape, fieldColors, composer, 12582960,
            100663296, 0)
    }
}
