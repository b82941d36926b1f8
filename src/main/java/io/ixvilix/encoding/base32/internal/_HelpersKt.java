/*
 * Tests whether a character is one of the six check symbols in CHECK_SYMBOLS, scanning every
 * position even after a match.
 */
package io.ixvilix.encoding.base32.internal;

public final class _HelpersKt {

    public static final boolean isCheckSymbol(char c) {
        String check_symbols = CHECK_SYMBOLS;

        boolean result = false;

        for ( int i = 0; i < 6; i = i + 1) {
            char charAt = check_symbols.charAt(i);
            if (c == charAt) {
                result = true;
            }
        }

        return result;
    }

    private static final String CHECK_SYMBOLS = "*~$=Uu";
}
