package flow;

import D.j_2;

import H5.J_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SharedFlowHolder implements FlowSource {
    /**
     * With DROP_OLDEST, a full buffer discards its oldest event rather than suspending the
     * emitter.
     */
    public final MutableSharedFlow sharedFlow = J_2.a(0, 16, BufferOverflow.DROP_OLDEST, 1);

    @Override
    public final Flow flow() {
        return this.sharedFlow;
    }

    public final Object emit(j_2 event, m5.c_2 continuation) {
        Object emit = this.sharedFlow.emit(event, continuation);
        // Passes the suspension marker through. Otherwise completion is reported as Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public final void tryEmit(j_2 event) {
        // The result is ignored.
        this.sharedFlow.tryEmit(event);
    }
}
