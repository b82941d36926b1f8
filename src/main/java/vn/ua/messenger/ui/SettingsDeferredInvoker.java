package vn.ua.messenger.ui;

import V.Z_2;

import i.g_2;

import t5.a_2;

/** Runs one of two settings screen lambdas; the constructor used picks the variant. */
public final class SettingsDeferredInvoker implements a_2 {
    /**
     * Set only by a constructor, so the casts in invoke always match the stored types.
     */
    public final int variant;
    public final Object target;
    public final SettingsViewModel viewModel;
    public final Z_2 first;
    public final Z_2 second;
    public final Z_2 third;
    public final Object extra;

    /**
     * Sets variant 1: target is a g_2 and extra a Z_2.
     */
    public SettingsDeferredInvoker(g_2 target, SettingsViewModel viewModel, Z_2 first, Z_2 second, Z_2 third, Z_2 extra) {
        this.variant = 1;
        this.target = target;
                this.viewModel = viewModel;
                this.first = first;
                this.second = second;
                this.third = third;
                this.extra = extra;
    }

    /**
     * Sets variant 0: target is an H1.z_2 and extra a String.
     */
    public SettingsDeferredInvoker(SettingsViewModel viewModel, Z_2 first, Z_2 second, Z_2 third, H1.z_2 target1, String extra1) {
        this.variant = 0;
        this.viewModel = viewModel;
                this.first = first;
                this.second = second;
                this.third = third;
                this.target = target1;
                this.extra = extra1;
    }

    @Override
    public Object invoke() {
        // Each case casts target and extra back to the types its constructor stored.
        return switch (variant) {
            case 0 -> InfoSettingsScreensKt$SettingsScreen$2.SettingsScreen$lambda$2$lambda$1$lambda$8$lambda$3_0(viewModel, first, second, third, (H1.z_2) target, (String) extra);
            default -> InfoSettingsScreensKt$SettingsScreen$4.SettingsScreen$lambda$5$lambda$4_0((g_2) target, viewModel, first, second, third, (Z_2) extra);
        };
    }
}
