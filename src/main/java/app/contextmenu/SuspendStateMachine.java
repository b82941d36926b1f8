package app.contextmenu;

import state.SuspendTarget;

import continuation.Resumable;
import coroutines.ResumableStep;
import support.SharedOps;

public final class SuspendStateMachine extends ResumableStep {
    public int label;
    public Object result;
    public SuspendTarget target;

    public SuspendStateMachine(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the low bits, which still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return SharedOps.awaitResult(null, this);
    }
}
