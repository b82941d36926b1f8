package m3;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

/** Merged obfuscated name: each member forwards to the library function it stands for. */
public final class A_2 {
    /** Cache of Icons.Filled.QrCodeScanner, filled in by the hand-built vector. */
    public static ImageVector n;

    private A_2() {
    }

    /** androidx.compose.ui.res.stringResource(id) (arguments reversed, `$changed` dropped). */
    public static String v0(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** androidx.compose.ui.res.stringResource(id, vararg args) (`$changed` dropped). */
    public static String u0(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** Icons.Filled.DeleteForever: the delete-for-everyone entry of the message menu (DefaultIcon). */
    public static ImageVector d0() {
        return androidx.compose.material.icons.filled.DeleteForeverKt.getDeleteForever(Icons.Filled.INSTANCE);
    }

    /** kotlin.ResultKt.createFailure(Throwable). */
    public static Object l(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** kotlin.ResultKt.throwOnFailure(Object). */
    public static void w0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz) (arguments reversed). */
    public static <T> void j(Class<T> clazz, T requirement) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** dagger.internal.Preconditions.checkNotNullFromProvides(value). */
    public static <T> T k(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
