/*
 * Broadcasts Interaction events to every current collector of flow through one shared flow with no
 * replay and a 16-event buffer.
 */
package flow;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedFlowHolder implements FlowSource {
    /**
     * When the buffer is full the oldest event is dropped, so emit never waits on slow collectors
     * and tryEmit's result can be ignored.
     */
    public final MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    @Override
    public final Flow flow() {
        return this.sharedFlow;
    }

    public final Object emit(Interaction event, Continuation continuation) {
        Object emit = this.sharedFlow.emit(event, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public final void tryEmit(Interaction event) {
        this.sharedFlow.tryEmit(event);
    }
}
