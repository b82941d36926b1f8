/*
 * Forwards LazyColumn calls from code that holds the composer to Compose's own LazyColumn, passing
 * all twelve arguments through in the same order and adding nothing.
 */
package n3;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** androidx.compose.foundation.lazy.LazyDslKt for Kotlin code that holds a composer. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LazyDslKt {
    private LazyDslKt() {
    }

    /** androidx.compose.foundation.lazy.LazyDslKt.LazyColumn in its compiled form. */
    public static void LazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, kotlin.jvm.functions.Function1 content,
            Composer composer, int changed, int mask) {
        // changed and mask follow Compose's calling convention for composables (stability bits and
        // default-parameter bits), so callers must supply them as Compose would; nothing here
        // rewrites them.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, mask);
    }
}
