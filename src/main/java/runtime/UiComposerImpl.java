package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The runtime's ComposerImpl (internal) under the names the compiled code calls:
 * startGroup/isSkipping/skipGroup/endGroup = startRestartGroup/getSkipping/skipToGroupEnd/endRestartGroup.
 */
public final class UiComposerImpl extends UiComposer {
    public UiComposerImpl(Composer composer) {
        super(composer);
    }

    public void startGroup(int key) {
        composer.startRestartGroup(key);
    }

    public boolean changed(Object value) {
        return composer.changed(value);
    }

    public boolean isSkipping() {
        return composer.getSkipping();
    }

    public void skipGroup() {
        composer.skipToGroupEnd();
    }

    public RestartScope endGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        return scope == null ? null : new RestartScope(scope);
    }
}
