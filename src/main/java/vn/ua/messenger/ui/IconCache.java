package vn.ua.messenger.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Caches of the hand-built material icons, each filled in by its builder on first use. */
public final class IconCache {
    /** Icons.AutoMirrored.Filled.Reply (ReplyMenuIcon). */
    public static ImageVector reply;
    /** Icons.Filled.ContentCopy (CopyIcon). */
    public static ImageVector contentCopy;
    /** Icons.Filled.Image (AttachMediaMenuIcon). */
    public static ImageVector image;
    /** Icons.Filled.KeyboardArrowDown (ScrollDownIcon). */
    public static ImageVector keyboardArrowDown;
    /** Icons.Filled.QrCodeScanner (QrCodeScannerButtonLambda). */
    public static ImageVector qrCodeScanner;
    /** Icons.Filled.AttachFile (AttachIcon). */
    public static ImageVector attachFile;
    /** Icons.Filled.CleaningServices (ClearCacheIcon). */
    public static ImageVector cleaningServices;
    /** Icons.Filled.Edit (RenameIconLambda). */
    public static ImageVector edit;
    /** Icons.Filled.Devices (DevicesIconLambda). */
    public static ImageVector devices;

    private IconCache() {
    }
}
