/*
 * Gives code in this package a public way to call the protected begin and end hooks of
 * AbstractInterruptibleChannel around a blocking I/O call.
 */
package io.ixvilix.kmp.file.internal.fs;

import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.spi.AbstractInterruptibleChannel;

// Exposes the protected begin()/end() hooks of AbstractInterruptibleChannel
abstract class AccessibleInterruptibleChannel extends AbstractInterruptibleChannel {

    public AccessibleInterruptibleChannel() {}

    /**
     * Call before the blocking operation; blockingEnd must follow, in a finally block, so
     * interrupt handling is undone.
     */
    public final void blockingBegin() {
        begin();
    }

    public final void blockingEnd(boolean completed) throws AsynchronousCloseException {
        end(completed);
    }
}
