package cache.bridge;

import androidx.lifecycle.u_2;

/**
 * Each call to j resumes the continuation with Unit. The owner argument is not used.
 */
public final class ResumeOnEvent implements androidx.lifecycle.e_2 {
    public final E5.h_2 continuation;

    public ResumeOnEvent(E5.h_2 continuation) {
        super();
        this.continuation = continuation;
    }

    @java.lang.Override()
    public final void j(u_2 owner) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.resumeWith(unit);
    }
}
