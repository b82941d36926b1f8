package cache.bridge;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Bridges an okhttp3.Call callback to a continuation. invoke cancels the call when run.
 */
public final class CallContinuation implements Callback, Function1 {
    public final Call call;
    public final CancellableContinuation continuation;

    public CallContinuation(Call call, CancellableContinuation continuation) {
        super();
        this.call = call;
        this.continuation = continuation;
    }

    @java.lang.Override()
    public final void onFailure(Call call, IOException e) {
        // A failure is not passed on while the call's canceled flag is set, so the continuation is not
        // resumed with it.
        if (!call.isCanceled()) {
            continuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @java.lang.Override()
    public final void onResponse(Call call, Response response) {
        // Success resumes with the response itself. Failure is wrapped by ResultKt.createFailure.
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
