package y0;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Library calls: each member forwards to the library function named in its comment. */
public final class c_2 {
    private c_2() {
    }

    /** androidx.room.util.CursorUtil.getColumnIndexOrThrow(Cursor, String). */
    public static int N(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** kotlin.collections.CollectionsKt.listOf(T). */
    public static <T> List<T> S(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Cache of Icons.Filled.Edit, filled in by the hand-built vector (RenameIconLambda). */
    public static ImageVector d;

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    public static ImageVector M() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(
                Icons.AutoMirrored.Filled.INSTANCE);
    }
}
