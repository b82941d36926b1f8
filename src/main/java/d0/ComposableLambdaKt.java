/*
 * Remembers a composable lambda for the calling composition under key, always tracked and with 0
 * as the changed flags, so Kotlin callers holding a Composer need not supply the runtime's extra
 * arguments.
 */
package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** androidx.compose.runtime.internal.ComposableLambdaKt's rememberComposableLambda (tracked), for Kotlin code that holds a composer. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
