package vn.ua.messenger;

/**
 * Plural IDs; resolve them with a quantity through getQuantityString.
 */
public abstract class R$plurals {
    public static int members_count = 2131689474;
    public static int participants_count = 2131689475;
}
