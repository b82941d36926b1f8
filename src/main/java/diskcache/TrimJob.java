package diskcache;

import D3.h_2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrimJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final h_2 cache;

    public TrimJob(h_2 cache, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrimJob(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrimJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        m3.A_2.w0(obj);
        h_2 cache = this.cache;
        // The whole job runs holding the cache monitor.
        synchronized (cache) {
            // Does work only when v is true and w is false.
            if (cache.v) {
                if (cache.w) {
                    return Unit.INSTANCE;
                }
                try {
                    // Keeps the checked catch below valid.
                    if (false) {
                        throw (IOException) null;
                    }
                    // A failure here sets x but still lets the next step run.
                    cache.v();
                } catch (IOException unused) {
                    cache.x = true;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // z runs only once s reaches 2000. Its failure sets y and replaces t.
                    if (cache.s >= 2000) {
                        cache.z();
                    }
                } catch (IOException unused2) {
                    cache.y = true;
                    cache.t = j6.b_2.b(new j6.g_2());
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}
