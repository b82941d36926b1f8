package modifier;

import androidx.compose.ui.Modifier;

/** androidx.compose.ui.Modifier.Companion, the empty modifier. */
public final class ModifierCompanion {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    public final Modifier modifier = Modifier.Companion;

    private ModifierCompanion() {
    }
}
