/*
 * Holds what a restart needs to call ContextMenuContent.Content again: the owner, the colours
 * argument and the first call's changed flags. invoke ignores its second argument and returns
 * Unit.
 */
package shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.contextmenu.ContextMenuColors;
import app.contextmenu.ContextMenuContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a menu's Content with the colours and flags it first ran with (kind 1). */
public final class RestartLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Object owner;
    public final Object argument;

    public RestartLambda(int changed, int kind, Object owner, Object argument) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * The casts throw ClassCastException unless owner and argument are a ContextMenuContent and a
     * ContextMenuColors; changed gets its low bit set before updateChangedFlags.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        ((ContextMenuContent) owner).Content((ContextMenuColors) argument, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
