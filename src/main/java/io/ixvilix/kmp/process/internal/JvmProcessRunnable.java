/*
 * Runnable that forwards to one of two JvmProcess accessors chosen by kind, so one class serves
 * both tasks.
 */
package io.ixvilix.kmp.process.internal;

public final class JvmProcessRunnable implements Runnable {

    public final int kind;
    public final JvmProcess process;

    public JvmProcessRunnable(JvmProcess process, int kind) {
        this.kind = kind;
        this.process = process;
    }
    @Override
    public void run() {
        // kind 0 runs consume; any other value, not just 1, runs destroy.
        switch (kind) {
        case 0:
            JvmProcess.access$consume(this.process);
            break;
        default:
            JvmProcess.access$destroy(this.process);
            break;
        }
    }
}
