/*
 * Renders one context-menu item when invoked as a composable with the menu's colours. It evaluates
 * the label to a string, converts the app's ContextMenuColors to the foundation type through
 * FoundationColors, and passes these with the stored enabled flag, modifier, icon and click
 * handler to the foundation ContextMenuItem.
 */
package app.contextmenu;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** One item of a menu's Content: the foundation ContextMenuItem with its label, state, colours and click. */
public final class ContextMenuItemBlock implements Function3 {
    public final Function2 label;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function3 leadingIcon;
    public final Function0 onClick;

    public ContextMenuItemBlock(Function2 label, boolean enabled, Modifier modifier, Function3 leadingIcon, Function0 onClick) {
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
        // The label is invoked as a composable with this composer and flags 0, and it must return
        // a String or the cast fails.
        ContextMenuUi_androidKt.ContextMenuItem((String) label.invoke(c, 0), enabled,
                (androidx.compose.foundation.contextmenu.ContextMenuColors) FoundationColors.toFoundation(menuColors),
                modifier, leadingIcon, onClick, c, 0, 0);
        return Unit.INSTANCE;
    }
}
