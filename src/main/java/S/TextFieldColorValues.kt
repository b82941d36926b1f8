/*
 * Converts between packed colours and material3's TextFieldColors in both directions.
 * packedTextFieldColors turns each of its 42 Longs into a Color through c and hands them, with the
 * selection colours, to the TextFieldColors constructor in declared order. The extension getters
 * read one Color each and return it packed. Every Long parameter has a matching getter, so a set
 * of colours can be read out, altered and passed back in. A value survives the round trip, because
 * toULong and toLong reinterpret the same 64 bits: c(x).value.toLong() equals x.
 */
package S

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Color

/**
 * Performs no range check and only reinterprets the bits as the ULong that Color wraps; for
 * example, -1L becomes the ULong with all 64 bits set.
 */
private fun c(v: Long) = Color(v.toULong())

/** androidx.compose.material3.TextFieldColors: its constructor with the colours packed, and its colours read back packed. */
fun packedTextFieldColors(
    focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, errorTextColor: Long,
    focusedContainerColor: Long, unfocusedContainerColor: Long, disabledContainerColor: Long, errorContainerColor: Long,
    cursorColor: Long, errorCursorColor: Long, textSelectionColors: TextSelectionColors,
    focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
    focusedLeadingIconColor: Long, unfocusedLeadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long,
    focusedTrailingIconColor: Long, unfocusedTrailingIconColor: Long, disabledTrailingIconColor: Long, errorTrailingIconColor: Long,
    focusedLabelColor: Long, unfocusedLabelColor: Long, disabledLabelColor: Long, errorLabelColor: Long,
    focusedPlaceholderColor: Long, unfocusedPlaceholderColor: Long, disabledPlaceholderColor: Long, errorPlaceholderColor: Long,
    focusedSupportingTextColor: Long, unfocusedSupportingTextColor: Long, disabledSupportingTextColor: Long, errorSupportingTextColor: Long,
    focusedPrefixColor: Long, unfocusedPrefixColor: Long, disabledPrefixColor: Long, errorPrefixColor: Long,
    focusedSuffixColor: Long, unfocusedSuffixColor: Long, disabledSuffixColor: Long, errorSuffixColor: Long,
) = TextFieldColors(
    c(focusedTextColor), c(unfocusedTextColor), c(disabledTextColor), c(errorTextColor),
    c(focusedContainerColor), c(unfocusedContainerColor), c(disabledContainerColor), c(errorContainerColor),
    c(cursorColor), c(errorCursorColor), textSelectionColors,
    c(focusedIndicatorColor), c(unfocusedIndicatorColor), c(disabledIndicatorColor), c(errorIndicatorColor),
    c(focusedLeadingIconColor), c(unfocusedLeadingIconColor), c(disabledLeadingIconColor), c(errorLeadingIconColor),
    c(focusedTrailingIconColor), c(unfocusedTrailingIconColor), c(disabledTrailingIconColor), c(errorTrailingIconColor),
    c(focusedLabelColor), c(unfocusedLabelColor), c(disabledLabelColor), c(errorLabelColor),
    c(focusedPlaceholderColor), c(unfocusedPlaceholderColor), c(disabledPlaceholderColor), c(errorPlaceholderColor),
    c(focusedSupportingTextColor), c(unfocusedSupportingTextColor), c(disabledSupportingTextColor), c(errorSupportingTextColor),
    c(focusedPrefixColor), c(unfocusedPrefixColor), c(disabledPrefixColor), c(errorPrefixColor),
    c(focusedSuffixColor), c(unfocusedSuffixColor), c(disabledSuffixColor), c(errorSuffixColor),
)

/** Its colours packed, each named by the colour it reads. */
val TextFieldColors.focusedTextColorValue: Long get() = focusedTextColor.value.toLong()
/**
 * Nothing is cached: each read goes through the Color property and the ULong-to-Long
 * reinterpretation again.
 */
val TextFieldColors.unfocusedTextColorValue: Long get() = unfocusedTextColor.value.toLong()
val TextFieldColors.disabledTextColorValue: Long get() = disabledTextColor.value.toLong()
val TextFieldColors.errorTextColorValue: Long get() = errorTextColor.value.toLong()
/**
 * Container colours follow the same focused, unfocused, disabled, error order that
 * packedTextFieldColors takes them in; keeping that order matters because every parameter is a
 * Long, so a swap would still compile.
 */
val TextFieldColors.focusedContainerColorValue: Long get() = focusedContainerColor.value.toLong()
val TextFieldColors.unfocusedContainerColorValue: Long get() = unfocusedContainerColor.value.toLong()
val TextFieldColors.disabledContainerColorValue: Long get() = disabledContainerColor.value.toLong()
val TextFieldColors.errorContainerColorValue: Long get() = errorContainerColor.value.toLong()
/**
 * The cursor colours come as a pair with no focused or unfocused split.
 */
val TextFieldColors.cursorColorValue: Long get() = cursorColor.value.toLong()
val TextFieldColors.errorCursorColorValue: Long get() = errorCursorColor.value.toLong()
/**
 * textSelectionColors sits between the cursor and indicator colours in the constructor but has no
 * packed getter, since it is an object and not a single Color.
 */
val TextFieldColors.focusedIndicatorColorValue: Long get() = focusedIndicatorColor.value.toLong()
val TextFieldColors.unfocusedIndicatorColorValue: Long get() = unfocusedIndicatorColor.value.toLong()
val TextFieldColors.disabledIndicatorColorValue: Long get() = disabledIndicatorColor.value.toLong()
val TextFieldColors.errorIndicatorColorValue: Long get() = errorIndicatorColor.value.toLong()
/**
 * Leading-icon colours, in the same four-state order as the constructor's parameters.
 */
val TextFieldColors.focusedLeadingIconColorValue: Long get() = focusedLeadingIconColor.value.toLong()
val TextFieldColors.unfocusedLeadingIconColorValue: Long get() = unfocusedLeadingIconColor.value.toLong()
val TextFieldColors.disabledLeadingIconColorValue: Long get() = disabledLeadingIconColor.value.toLong()
val TextFieldColors.errorLeadingIconColorValue: Long get() = errorLeadingIconColor.value.toLong()
/**
 * Trailing-icon colours, in the same four-state order.
 */
val TextFieldColors.focusedTrailingIconColorValue: Long get() = focusedTrailingIconColor.value.toLong()
val TextFieldColors.unfocusedTrailingIconColorValue: Long get() = unfocusedTrailingIconColor.value.toLong()
val TextFieldColors.disabledTrailingIconColorValue: Long get() = disabledTrailingIconColor.value.toLong()
val TextFieldColors.errorTrailingIconColorValue: Long get() = errorTrailingIconColor.value.toLong()
/**
 * Label colours follow; each getter returns exactly the Long that was passed for that parameter.
 */
val TextFieldColors.focusedLabelColorValue: Long get() = focusedLabelColor.value.toLong()
val TextFieldColors.unfocusedLabelColorValue: Long get() = unfocusedLabelColor.value.toLong()
val TextFieldColors.disabledLabelColorValue: Long get() = disabledLabelColor.value.toLong()
val TextFieldColors.errorLabelColorValue: Long get() = errorLabelColor.value.toLong()
/**
 * Placeholder colours, in the same four-state order.
 */
val TextFieldColors.focusedPlaceholderColorValue: Long get() = focusedPlaceholderColor.value.toLong()
val TextFieldColors.unfocusedPlaceholderColorValue: Long get() = unfocusedPlaceholderColor.value.toLong()
val TextFieldColors.disabledPlaceholderColorValue: Long get() = disabledPlaceholderColor.value.toLong()
val TextFieldColors.errorPlaceholderColorValue: Long get() = errorPlaceholderColor.value.toLong()
/**
 * Supporting-text colours, in the same four-state order.
 */
val TextFieldColors.focusedSupportingTextColorValue: Long get() = focusedSupportingTextColor.value.toLong()
val TextFieldColors.unfocusedSupportingTextColorValue: Long get() = unfocusedSupportingTextColor.value.toLong()
val TextFieldColors.disabledSupportingTextColorValue: Long get() = disabledSupportingTextColor.value.toLong()
val TextFieldColors.errorSupportingTextColorValue: Long get() = errorSupportingTextColor.value.toLong()
/**
 * Prefix colours, in the same four-state order.
 */
val TextFieldColors.focusedPrefixColorValue: Long get() = focusedPrefixColor.value.toLong()
val TextFieldColors.unfocusedPrefixColorValue: Long get() = unfocusedPrefixColor.value.toLong()
val TextFieldColors.disabledPrefixColorValue: Long get() = disabledPrefixColor.value.toLong()
val TextFieldColors.errorPrefixColorValue: Long get() = errorPrefixColor.value.toLong()
/**
 * Suffix colours close the list, matching the constructor's final four arguments.
 */
val TextFieldColors.focusedSuffixColorValue: Long get() = focusedSuffixColor.value.toLong()
val TextFieldColors.unfocusedSuffixColorValue: Long get() = unfocusedSuffixColor.value.toLong()
val TextFieldColors.disabledSuffixColorValue: Long get() = disabledSuffixColor.value.toLong()
/**
 * Round-trip example: passing 255L as errorSuffixColor stores Color(255UL), and this getter
 * returns 255L again.
 */
val TextFieldColors.errorSuffixColorValue: Long get() = errorSuffixColor.value.toLong()
