/*
 * ItBlock that forwards its argument to one of two runtime callbacks, a binder result or an output
 * line, chosen by kind; the stored FileID is cast to the receiver type each path needs.
 */
package io.ixvilix.kmp.tor.runtime.internal;

import io.ixvilix.kmp.tor.runtime.FileID;
import io.ixvilix.kmp.tor.runtime.core.ItBlock;

public final class FileIdItBlock implements ItBlock {

    public final int kind;
    public final FileID fileId;

    public FileIdItBlock(FileID it, int kind) {
        this.kind = kind;
        this.fileId = it;
    }

    @Override
    public void invoke(Object op) {
        switch (this.kind) {
            case 0:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.onResult(
                    (RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder) this.fileId, op);
                break;
            default:
                // Any nonzero kind treats op as a String output line.
                RealTorRuntime.onOutput((RealTorRuntime) this.fileId, (String) op);
                break;
        }
    }
}
