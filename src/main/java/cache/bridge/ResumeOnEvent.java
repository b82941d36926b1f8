package cache.bridge;

import androidx.lifecycle.u_2;

import g5.A_2;

/**
 * Each call to j resumes the continuation with A_2.a. The owner argument is not used.
 */
public final class ResumeOnEvent implements androidx.lifecycle.e_2 {
    public final E5.h_2 continuation;

    public ResumeOnEvent(E5.h_2 continuation) {
        super();
        this.continuation = continuation;
    }

    @java.lang.Override()
    public final void j(u_2 owner) {
        A_2 unit = A_2.a;
        continuation.resumeWith(unit);
    }
}
