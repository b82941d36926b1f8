package vn.ua.messenger.ui;

/** The compiled name of MoreScreensLambda2, as MoreScreens.kt's holder uses it. */
final class ComposableSingletons$MoreScreensKt$2 {
    private ComposableSingletons$MoreScreensKt$2() {
    }

    static final MoreScreensLambda2 INSTANCE = MoreScreensLambda2.INSTANCE;
}
