package E5;

import kotlinx.coroutines.CancellableContinuation;

/** kotlinx.coroutines.CancellableContinuation (an interface the runtime's own class implements, so held here). */
public final class h_2 {
    public final CancellableContinuation continuation;

    public h_2(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
