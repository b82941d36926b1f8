package runtime;

import androidx.compose.runtime.Composer;

/** androidx.compose.runtime.Composer (a sealed interface, so held here). */
public class UiComposer {
    public final Composer composer;

    public UiComposer(Composer composer) {
        this.composer = composer;
    }
}
