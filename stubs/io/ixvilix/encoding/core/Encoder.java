// Stand-in for the encoding library's Encoder (io.matthewnelson.encoding.core, here under io.ixvilix), which this
// build doesn't have: only the output feed that the project's files implement, and its no-op body.
package io.ixvilix.encoding.core;

public abstract class Encoder {

    /** Receives each encoded character. */
    public interface OutFeed {
        void output(char encoded);

        final class DefaultImpls {
            private DefaultImpls() {}

            /** The no-op feed: the character is dropped. */
            public static void NoOp$lambda$0(char encoded) {}
        }
    }
}
