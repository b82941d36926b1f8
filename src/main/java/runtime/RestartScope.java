package runtime;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/** The recompose scope a group ends with: updateScope sets the block that recomposes it. */
public final class RestartScope {
    public final ScopeUpdateScope scope;

    public RestartScope(ScopeUpdateScope scope) {
        this.scope = scope;
    }

    public void updateScope(Function2 block) {
        scope.updateScope(block);
    }
}
