package app.contextmenu;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;

import functions.Action;
import functions.TriFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import menu.MenuEntry;

import modifier.ModifierCompanion;

/** One item of a menu's Content: the foundation ContextMenuItem with its label, state, colours and click. */
public final class ContextMenuItemBlock implements TriFunction {
    public final MenuEntry label;
    public final boolean enabled;
    public final ModifierCompanion modifier;
    public final Function3 leadingIcon;
    public final Action onClick;

    public ContextMenuItemBlock(MenuEntry label, boolean enabled, ModifierCompanion modifier, Function3 leadingIcon, Action onClick) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object colors, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ContextMenuColors menuColors = (ContextMenuColors) colors;
        ContextMenuUi_androidKt.ContextMenuItem((String) label.invoke(c, 0), enabled,
                (androidx.compose.foundation.contextmenu.ContextMenuColors) FoundationColors.toFoundation(menuColors),
                modifier.modifier, leadingIcon, onClick, c, 0, 0);
        return Unit.INSTANCE;
    }
}
