package cache.bridge;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Each call to onStart resumes the continuation with Unit. The owner argument is not used.
 */
public final class ResumeOnEvent implements DefaultLifecycleObserver {
    public final CancellableContinuation continuation;

    public ResumeOnEvent(CancellableContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @java.lang.Override()
    public final void onStart(LifecycleOwner owner) {
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
