// Stand-in for the encoding library's Decoder (io.matthewnelson.encoding.core, here under io.ixvilix), which this
// build doesn't have: only the output feed that the project's files implement, and its no-op body.
package io.ixvilix.encoding.core;

public abstract class Decoder {

    /** Receives each decoded byte. */
    public interface OutFeed {
        void output(byte decoded);

        final class DefaultImpls {
            private DefaultImpls() {}

            /** The no-op feed: the byte is dropped. */
            public static void NoOp$lambda$0(byte decoded) {}
        }
    }
}
