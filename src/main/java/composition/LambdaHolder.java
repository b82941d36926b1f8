package composition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.TriFunction;

/** androidx.compose.runtime.internal.ComposableLambdaImpl(key, tracked, block) of a three-argument composable. */
public final class LambdaHolder implements TriFunction {
    public final ComposableLambdaImpl lambda;

    public LambdaHolder(boolean tracked, int key, Object block) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Object invoke(Object argument, Object composer, Object changed) {
        // The compiled callers hand on their UiComposerImpl; the lambda runs on the composer it holds.
        Composer real = composer instanceof runtime.UiComposer ? ((runtime.UiComposer) composer).composer : (Composer) composer;
        return lambda.invoke(argument, real, (Integer) changed);
    }
}
