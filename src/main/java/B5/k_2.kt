package B5

/** kotlin.text.Regex. */
class k_2(pattern: String) {
    @JvmField
    val regex = Regex(pattern)
}
