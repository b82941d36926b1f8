package text;

/** kotlin.text.StringsKt under its obfuscated name. */
public final class TextMatcher {
    private TextMatcher() {
    }

    /** StringsKt.contains(CharSequence, CharSequence, ignoreCase). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
