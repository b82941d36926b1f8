package vn.ua.messenger.tor;

import java.io.IOException;

/**
 * Signals that Tor is not ready.
 */
public final class TorNotReadyException extends IOException {
    /**
     * Fixed message; being an IOException, it is also caught by any handler of I/O failures.
     */
    public TorNotReadyException() {
        super("Tor is not ready");
    }
}
