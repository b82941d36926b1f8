/*
 * Collects menu items as composable lambdas in a snapshot list and draws them in insertion order
 * with shared colours. addContent wraps an entry, its enabled flag and its click action in a
 * ContextMenuItemBlock. Content invokes every stored lambda, and because Content reads the
 * snapshot list, an item added later makes that composition run again.
 */
package app.contextmenu;

import shared.RestartLambda;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

public final class ContextMenuContent {
    public final SnapshotStateList handlers = new SnapshotStateList();

    public static void addContent(ContextMenuContent menuContent, Function2 entry, boolean enabled, Function0 onClick) {
        Modifier.Companion modifierCompanion = Modifier.Companion;
        ContextMenuItemBlock itemBlock = new ContextMenuItemBlock(entry, enabled, modifierCompanion, null, onClick);
        ComposableLambda holder = ComposableLambdaKt.composableLambdaInstance(262103052, true, itemBlock);
        menuContent.handlers.add(holder);
    }

    public final void Content(final ContextMenuColors contextMenuColors, Composer composer, final int changed) {
        composer.startRestartGroup(1320309496);
        int dirty;
        // Bits 1 and 2 of changed track the colours: 4 means changed and 2 means unchanged. When
        // both are 0 the state is unknown, so the composer is asked.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(contextMenuColors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(this) ? 32 : 16;
        }
        // Mask 0x13 keeps the low colour bit, bit 0 and bit 4. A result of 18 means the colours
        // and this content are both unchanged, so the items are skipped if the composer allows it.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnapshotStateList handlerList = this.handlers;
            int size = handlerList.size();
            // The size is read once, so a lambda added during this loop is not drawn in this pass.
            for (int index = 0; index < size; index++) {
                ((Function3) handlerList.get(index)).invoke(contextMenuColors, composer, dirty & 0xe);
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RestartLambda(changed, 1, this, contextMenuColors));
        }
    }
}
