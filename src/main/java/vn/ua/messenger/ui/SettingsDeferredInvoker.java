/*
 * Defers one of two settings actions until invoke. Each constructor fixes the variant and stores
 * its arguments. Invoke then casts target and extra back to the types that constructor accepted
 * before calling the matching helper.
 */
package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

/** Runs one of two settings screen lambdas; the constructor used picks the variant. */
public final class SettingsDeferredInvoker implements Function0 {
    /**
     * Only the constructors set this, to 0 or 1, so the default branch always means the launcher
     * path.
     */
    public final int variant;
    /**
     * A shared slot that holds either a FragmentActivity or an ActivityResultLauncher, depending
     * on variant.
     */
    public final Object target;
    public final SettingsViewModel viewModel;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    /**
     * Either a String (variant 0) or a MutableState (variant 1).
     */
    public final Object extra;

    /**
     * Sets variant 1: target is an ActivityResultLauncher and extra a MutableState.
     */
    public SettingsDeferredInvoker(ActivityResultLauncher target, SettingsViewModel viewModel, MutableState first, MutableState second, MutableState third, MutableState extra) {
        this.variant = 1;
        this.target = target;
                this.viewModel = viewModel;
                this.first = first;
                this.second = second;
                this.third = third;
                this.extra = extra;
    }

    /**
     * Sets variant 0: target is a FragmentActivity and extra a String.
     */
    public SettingsDeferredInvoker(SettingsViewModel viewModel, MutableState first, MutableState second, MutableState third, androidx.fragment.app.FragmentActivity target1, String extra1) {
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
        return switch (variant) {
            // Both branches pass the three states in the same order; only the positions of target
            // and extra differ between the two helpers.
            case 0 -> SettingsBodyActions.openExportDialogGuarded(viewModel, first, second, third, (androidx.fragment.app.FragmentActivity) target, (String) extra);
            default -> KeysExportActions.startKeysExport((ActivityResultLauncher) target, viewModel, first, second, third, (MutableState) extra);
        };
    }
}
