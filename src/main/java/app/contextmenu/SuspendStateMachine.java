/*
 * Continuation that carries the suspended state of awaitFirstRightClickDown between resumptions.
 */
package app.contextmenu;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.RightClick;

public final class SuspendStateMachine extends ContinuationImpl {
    public int label;
    public Object result;
    public AwaitPointerEventScope target;

    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so the function reuses this object
        // and its label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return RightClick.awaitFirstRightClickDown(null, this);
    }
}
