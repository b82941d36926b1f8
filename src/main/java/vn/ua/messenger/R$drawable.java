package vn.ua.messenger;

/**
 * Non-final, so readers get the value at run time rather than a copied constant.
 */
public abstract class R$drawable {
    public static int app_logo = 2131230799;
    public static int ic_notification = 2131230899;
}
