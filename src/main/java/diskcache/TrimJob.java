/*
 * A coroutine body that maintains a DiskLruCache while holding the cache's monitor: it calls
 * trimToSize and, once operationsSinceRewrite reaches 2000, writeJournal, recording each failure
 * in a flag on the cache rather than throwing. The body never suspends, so invoke builds a fresh
 * job for the continuation and runs it straight through to Unit.
 */
package diskcache;


import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okio.Okio;

public final class TrimJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiskLruCache cache;

    public TrimJob(DiskLruCache cache, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create returns a new instance bound to the same cache, so one job can be launched
        // repeatedly.
        return new TrimJob(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrimJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any cache state is touched.
        ResultKt.throwOnFailure(obj);
        DiskLruCache cache = this.cache;
        synchronized (cache) {
            // Does work only when initialized is true and closed is false.
            if (cache.initialized) {
                if (cache.closed) {
                    // A closed cache is left untouched.
                    return Unit.INSTANCE;
                }
                try {
                    // Keeps the checked catch below valid.
                    if (false) {
                        throw (IOException) null;
                    }
                    // A failure here sets mostRecentTrimFailed but still lets the next step run.
                    cache.trimToSize();
                } catch (IOException unused) {
                    cache.mostRecentTrimFailed = true;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // writeJournal runs only once operationsSinceRewrite reaches 2000. Its failure sets mostRecentRebuildFailed and replaces journalWriter.
                    if (cache.operationsSinceRewrite >= 2000) {
                        cache.writeJournal();
                    }
                } catch (IOException unused2) {
                    cache.mostRecentRebuildFailed = true;
                    // Swapping in a blackhole sink makes later journal writes discard their bytes
                    // instead of failing again.
                    cache.journalWriter = Okio.buffer(Okio.blackhole());
                }
                return Unit.INSTANCE;
            }
            // Before initialization the job does nothing.
            return Unit.INSTANCE;
        }
    }
}
