package S

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Color

private fun c(v: Long) = Color(v.toULong())

/** androidx.compose.material3.TextFieldColors: its constructor, colours packed. */
fun f2_2(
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

/** Its fields in declaration order (import S.*): the colours packed, `k` the selection colours (`l` reads `l_2`). */
val TextFieldColors.a: Long get() = focusedTextColor.value.toLong()
val TextFieldColors.b: Long get() = unfocusedTextColor.value.toLong()
val TextFieldColors.c: Long get() = disabledTextColor.value.toLong()
val TextFieldColors.d: Long get() = errorTextColor.value.toLong()
val TextFieldColors.e: Long get() = focusedContainerColor.value.toLong()
val TextFieldColors.f: Long get() = unfocusedContainerColor.value.toLong()
val TextFieldColors.g: Long get() = disabledContainerColor.value.toLong()
val TextFieldColors.h: Long get() = errorContainerColor.value.toLong()
val TextFieldColors.i: Long get() = cursorColor.value.toLong()
val TextFieldColors.j: Long get() = errorCursorColor.value.toLong()
val TextFieldColors.k: TextSelectionColors get() = textSelectionColors
val TextFieldColors.l_2: Long get() = focusedIndicatorColor.value.toLong()
val TextFieldColors.m: Long get() = unfocusedIndicatorColor.value.toLong()
val TextFieldColors.n: Long get() = disabledIndicatorColor.value.toLong()
val TextFieldColors.o: Long get() = errorIndicatorColor.value.toLong()
val TextFieldColors.p: Long get() = focusedLeadingIconColor.value.toLong()
val TextFieldColors.q: Long get() = unfocusedLeadingIconColor.value.toLong()
val TextFieldColors.r: Long get() = disabledLeadingIconColor.value.toLong()
val TextFieldColors.s: Long get() = errorLeadingIconColor.value.toLong()
val TextFieldColors.t: Long get() = focusedTrailingIconColor.value.toLong()
val TextFieldColors.u: Long get() = unfocusedTrailingIconColor.value.toLong()
val TextFieldColors.v: Long get() = disabledTrailingIconColor.value.toLong()
val TextFieldColors.w: Long get() = errorTrailingIconColor.value.toLong()
val TextFieldColors.x: Long get() = focusedLabelColor.value.toLong()
val TextFieldColors.y: Long get() = unfocusedLabelColor.value.toLong()
val TextFieldColors.z: Long get() = disabledLabelColor.value.toLong()
@get:JvmName("getAUpper") val TextFieldColors.A: Long get() = errorLabelColor.value.toLong()
@get:JvmName("getBUpper") val TextFieldColors.B: Long get() = focusedPlaceholderColor.value.toLong()
@get:JvmName("getCUpper") val TextFieldColors.C: Long get() = unfocusedPlaceholderColor.value.toLong()
@get:JvmName("getDUpper") val TextFieldColors.D: Long get() = disabledPlaceholderColor.value.toLong()
@get:JvmName("getEUpper") val TextFieldColors.E: Long get() = errorPlaceholderColor.value.toLong()
@get:JvmName("getFUpper") val TextFieldColors.F: Long get() = focusedSupportingTextColor.value.toLong()
@get:JvmName("getGUpper") val TextFieldColors.G: Long get() = unfocusedSupportingTextColor.value.toLong()
@get:JvmName("getHUpper") val TextFieldColors.H: Long get() = disabledSupportingTextColor.value.toLong()
@get:JvmName("getIUpper") val TextFieldColors.I: Long get() = errorSupportingTextColor.value.toLong()
@get:JvmName("getJUpper") val TextFieldColors.J: Long get() = focusedPrefixColor.value.toLong()
@get:JvmName("getKUpper") val TextFieldColors.K: Long get() = unfocusedPrefixColor.value.toLong()
@get:JvmName("getLUpper") val TextFieldColors.L: Long get() = disabledPrefixColor.value.toLong()
@get:JvmName("getMUpper") val TextFieldColors.M: Long get() = errorPrefixColor.value.toLong()
@get:JvmName("getNUpper") val TextFieldColors.N: Long get() = focusedSuffixColor.value.toLong()
@get:JvmName("getOUpper") val TextFieldColors.O: Long get() = unfocusedSuffixColor.value.toLong()
@get:JvmName("getPUpper") val TextFieldColors.P: Long get() = disabledSuffixColor.value.toLong()
@get:JvmName("getQUpper") val TextFieldColors.Q: Long get() = errorSuffixColor.value.toLong()
