package vn.ua.messenger.ui;

/** The compiled name of MoreScreensLambda1, as MoreScreens.kt's holder uses it. */
final class ComposableSingletons$MoreScreensKt$1 {
    private ComposableSingletons$MoreScreensKt$1() {
    }

    static final MoreScreensLambda1 INSTANCE = MoreScreensLambda1.INSTANCE;
}
