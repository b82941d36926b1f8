package m3;

import androidx.compose.runtime.Composer;

/** androidx.compose.ui.res.stringResource for Kotlin code that holds a composer: each member forwards to the library function of its name. */
public final class StringResources_androidKt {
    private StringResources_androidKt() {
    }

    /** androidx.compose.ui.res.stringResource(id) (arguments reversed, `$changed` dropped). */
    public static String stringResource(Composer composer, int id) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** androidx.compose.ui.res.stringResource(id, vararg args) (`$changed` dropped). */
    public static String stringResource(int id, Object[] args, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
