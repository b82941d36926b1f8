/*
 * Implements Encoder.OutFeed by handing each character to the default no-op handler.
 */
package io.ixvilix.encoding.core;

public final class NoOpOutFeed implements Encoder.OutFeed {

    @Override
    public void output(char output) {
        Encoder.OutFeed.DefaultImpls.NoOp$lambda$0(output);
    }
}
