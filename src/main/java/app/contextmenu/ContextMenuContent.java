package app.contextmenu;

import shared.RestartLambda;

import runtime.RestartScope;

import runtime.UiComposer;

import runtime.UiComposerImpl;

import snapshot.TrackedList;

import modifier.ModifierCompanion;

import menu.MenuEntry;

import composition.LambdaHolder;

import functions.Action;

import functions.TriFunction;

public final class ContextMenuContent {
    public final TrackedList handlers = new TrackedList();

    public static void addContent(ContextMenuContent menuContent, MenuEntry entry, boolean enabled, Action onClick) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ContextMenuItemBlock itemBlock = new ContextMenuItemBlock(entry, enabled, modifierCompanion, null, onClick);
        // Each entry adds one holder. Content invokes holders in the order they were added.
        LambdaHolder holder = new LambdaHolder(true, 262103052, itemBlock);
        menuContent.handlers.add(holder);
    }

    public final void Content(final ContextMenuColors contextMenuColors, UiComposer composer, final int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(1320309496);
        int dirty;
        // Bits 1-2 of changed describe the colors argument. Zero means unknown, so it is asked of
        // the composer: 4 means changed, 2 means unchanged. Bits 4-5 describe this.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(contextMenuColors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(this) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low state bits of both arguments. 18 (2 | 16) means neither
        // argument changed, so the whole group may be skipped if the composer allows it.
        if ((dirty & 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipGroup();
        } else {
            TrackedList handlerList = this.handlers;
            int size = handlerList.size();
            for (int index = 0; index < size; index++) {
                ((TriFunction) handlerList.get(index)).invoke(contextMenuColors, composerImpl, dirty & 0xe);
            }
        }
        RestartScope restartScope = composerImpl.endGroup();
        if (restartScope != null) {
            // The restart lambda keeps the caller's original changed flags, not the computed dirty
            // bits.
            restartScope.updateScope(new RestartLambda(changed, 1, this, contextMenuColors));
        }
    }
}
