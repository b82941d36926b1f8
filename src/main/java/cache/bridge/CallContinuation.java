package cache.bridge;

import V5.E_2;

import java.io.IOException;

import m3.A_2;

/**
 * Bridges a Z5.h_2 callback to a continuation. invoke cancels the call when run.
 */
public final class CallContinuation implements V5.e_2, t5.c_2 {
    public final Z5.h_2 call;
    public final E5.h_2 continuation;

    public CallContinuation(Z5.h_2 call, E5.h_2 continuation) {
        super();
        this.call = call;
        this.continuation = continuation;
    }

    @java.lang.Override()
    public final void a(Z5.h_2 call, IOException e) {
        // A failure is not passed on while the call's y flag is set, so the continuation is not
        // resumed with it.
        if (!call.y) {
            continuation.resumeWith(A_2.l(e));
        }
    }

    @java.lang.Override()
    public final void b(Z5.h_2 call, E_2 response) {
        // Success resumes with the response itself. Failure is wrapped by A_2.l.
        continuation.resumeWith(response);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object cause) {
        // Cancels the underlying call; failures while cancelling are ignored.
        try {
            call.cancel();
        }
        catch (java.lang.Throwable ignored) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
