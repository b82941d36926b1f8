/*
 * ItBlock with three untyped slots and a kind, so one class serves two callbacks: cancelling an
 * enqueued job on a listener manager, or invoking a command queue entry with an uncaught-exception
 * handler. What job, subject and payload hold, and the type of the invoked argument, depend on
 * kind.
 */
package io.ixvilix.kmp.tor.runtime;

import kotlin.collections.ArrayDeque;

import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;
import io.ixvilix.kmp.tor.runtime.core.ItBlock;
import io.ixvilix.kmp.tor.runtime.core.UncaughtException;
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd;
import io.ixvilix.kmp.tor.runtime.ctrl.internal.AbstractTorCmdQueue;

import java.util.concurrent.CancellationException;

public final class RuntimeJobItBlock implements ItBlock {

    public final int kind;
    public final Object job;
    public final Object subject;
    public final Object payload;

    /**
     * Callers must store objects whose runtime types match the casts in invoke for the chosen
     * kind, or invoke throws ClassCastException.
     */
    public RuntimeJobItBlock(Object job, Object subject, Object payload, int kind) {
        this.kind = kind;
        this.job = job;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public void invoke(Object it) {
        switch (this.kind) {
            // kind 0: job is an EnqueuedJob, subject the manager, payload an Executable, and it
            // the CancellationException.
            case 0:
                TorListeners.AbstractManager.onJobCancel(
                    (EnqueuedJob) this.job,
                    (TorListeners.AbstractManager) this.subject,
                    (Executable) this.payload,
                    (CancellationException) it
                );
                break;
            // Any other kind: job is a Kotlin ArrayDeque, subject a TorCmd, payload a String, and
            // it the handler.
            default:
                AbstractTorCmdQueue.invokeWithHandler(
                    (ArrayDeque) this.job,
                    (TorCmd) this.subject,
                    (String) this.payload,
                    (UncaughtException.Handler) it
                );
                break;
        }
    }
}
