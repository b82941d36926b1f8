package app.contextmenu;

/** ContextMenuState.Status: Open(offset) or closed. */
public abstract class ContextMenuState {
}
