package state;

/** androidx.compose.ui.input.pointer.AwaitPointerEventScope. */
public interface SuspendTarget extends androidx.compose.ui.input.pointer.AwaitPointerEventScope {
}
