package m3;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

/** Library calls for Kotlin code that holds a composer, and for the generated component: each member forwards to the library function of its name. */
public final class A_2 {
    /** Cache of Icons.Filled.QrCodeScanner, filled in by the hand-built vector. */
    public static ImageVector n;

    private A_2() {
    }

    /** androidx.compose.ui.res.stringResource(id) (arguments reversed, `$changed` dropped). */
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** androidx.compose.ui.res.stringResource(id, vararg args) (`$changed` dropped). */
    public static String stringResource(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** Icons.Filled.DeleteForever: the delete-for-everyone entry of the message menu (DefaultIcon). */
    public static ImageVector d0() {
        return androidx.compose.material.icons.filled.DeleteForeverKt.getDeleteForever(Icons.Filled.INSTANCE);
    }

    /** kotlin.ResultKt.createFailure(Throwable). */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** kotlin.ResultKt.throwOnFailure(Object). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz) (arguments reversed). */
    public static <T> void checkBuilderRequirement(Class<T> clazz, T requirement) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** dagger.internal.Preconditions.checkNotNullFromProvides(value). */
    public static <T> T checkNotNullFromProvides(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
