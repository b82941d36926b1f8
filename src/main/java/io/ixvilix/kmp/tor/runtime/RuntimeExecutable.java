/*
 * Executable that runs one tor config command against a listener manager, holding either a reset
 * or a set command and sending execute to the matching static handler on
 * TorListeners.AbstractManager.
 */
package io.ixvilix.kmp.tor.runtime;

import io.ixvilix.kmp.tor.runtime.core.Executable;
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd;

public final class RuntimeExecutable implements Executable {

    public final int kind;
    public final TorListeners.AbstractManager manager;
    public final TorCmd.Unprivileged command;

    /**
     * Argument order, manager first, tells this overload apart from the reset one; it sets kind 1,
     * so execute casts command to Config.Set.
     */
    public RuntimeExecutable(TorListeners.AbstractManager manager, TorCmd.Config.Set command) {
        this.kind = 1;
        this.manager = manager;
        this.command = command;
    }

    /**
     * Reset overload, command first; kind 0 makes execute cast command to Config.Reset.
     */
    public RuntimeExecutable(TorCmd.Config.Reset command, TorListeners.AbstractManager manager) {
        this.kind = 0;
        this.command = command;
        this.manager = manager;
    }

    @Override
    public void execute() {
        // kind is fixed by the constructor, so each cast below matches the command type that was
        // stored.
        switch (this.kind) {
            case 0:
                TorListeners.AbstractManager.executeReset((TorCmd.Config.Reset) this.command, this.manager);
                break;
            default:
                TorListeners.AbstractManager.executeSet(this.manager, (TorCmd.Config.Set) this.command);
                break;
        }
    }
}
