package android.gov.nist.core;

/** String concatenation helpers. */
public final class a_2 {
    private a_2() {
    }

    public static String d(int value, String prefix) {
        return prefix + value;
    }

    public static String z(String first, String second, String third) {
        return first + second + third;
    }
}
