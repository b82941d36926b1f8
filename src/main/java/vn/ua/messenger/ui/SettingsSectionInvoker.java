/*
 * Captures a view model and two MutableState states so that a later no-argument call forwards
 * them, in that order, to one of two helpers.
 */
package vn.ua.messenger.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Runs one of the settings screen's lambdas, chosen by variant. */
public final class SettingsSectionInvoker implements Function0 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final MutableState first;
    public final MutableState second;

    /**
     * Variant 0 selects renameAndClose; any other value selects openDeleteDialog, with identical
     * arguments.
     */
    public SettingsSectionInvoker(SettingsViewModel viewModel, MutableState first, MutableState second, int variant) {
        this.variant = variant;
                this.viewModel = viewModel;
                this.first = first;
                this.second = second;
    }

    @Override
    public Object invoke() {
        // No cast is needed here, since every argument keeps its declared type.
        return switch (variant) {
            case 0 -> RenameSaveActions.renameAndClose(viewModel, first, second);
            default -> SettingsBodyActions.openDeleteDialog(viewModel, first, second);
        };
    }
}
