/*
 * Gives each composable and library internal that ChatScreenContent and its Kotlin bridges use one
 * Java entry point, calling it with an explicit Composer and trailing flag ints. The Box scope,
 * colour-scheme local and layout-node function objects are returned as Object and cast back on the
 * Kotlin side. MessageItem, NewBelowButton and JoinCallContent get flags 0, while LazyColumn and
 * AnimatedVisibility receive the caller's changed flags. Surface and the spinner call back into
 * the Kotlin composables surfaceBridge and circularProgressBridge.
 */
package vn.ua.messenger.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The composables that the compiled chat-screen content (ChatScreenContent) calls with an explicit
 * composer, forwarded to the real ones by their compiled signatures (ChatScreen11Bridges.kt for
 * those whose compiled names Java can't spell).
 */
final class ChatScreenContentCalls {
    private ChatScreenContentCalls() {
    }

    // Library internals (public in their compiled form) that the compiled Box of ChatScreenContent uses.
    static Object boxScope() {
        // Returned as Object; BoxScopeInstance on the Kotlin side casts it to BoxScope so that
        // align can be used.
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static Object localColorScheme() {
        // The Java getter of the library's LocalColorScheme property.
        return androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
    }

    /** ComposeUiNode's constructor and setters: 0 Constructor, 1 SetMeasurePolicy, 2 SetResolvedCompositionLocals, 3 SetCompositeKeyHash, 4 SetModifier. */
    static Object uiNode(int which) {
        // The companion is read on every call; the ComposeUiNode object calls this five times,
        // once per index.
        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
        switch (which) {
            case 0:
                return node.getConstructor();
            case 1:
                return node.getSetMeasurePolicy();
            case 2:
                return node.getSetResolvedCompositionLocals();
            case 3:
                return node.getSetCompositeKeyHash();
            // Any index other than 0 to 3 also lands here and yields SetModifier.
            default:
                return node.getSetModifier();
        }
    }

    /** The item, scroll button and call banner bodies, called in their compiled forms. */
    static void messageItem(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, java.util.List items,
            kotlin.jvm.functions.Function0 onInfo, ChatViewModel vm, android.content.Context ctx,
            androidx.compose.runtime.State settings, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.State msgs, androidx.compose.runtime.State conv, androidx.compose.runtime.State play,
            androidx.compose.runtime.MutableState menuFor, androidx.compose.runtime.MutableState reply,
            androidx.compose.runtime.MutableState confirmAll, androidx.compose.runtime.MutableState opening,
            androidx.compose.runtime.MutableState openError, androidx.compose.runtime.MutableState viewer,
            Composer composer) {
        // Both trailing ints are 0, so no changed bits or defaults are passed and MessageItem
        // compares its arguments itself.
        MessageItemKt.MessageItem(itemScope, index, items, onInfo, vm, ctx, settings, scope, msgs, conv, play,
                menuFor, reply, confirmAll, opening, openError, viewer, composer, 0, 0);
    }

    static void newBelowButton(androidx.compose.animation.AnimatedVisibilityScope visibilityScope,
            androidx.compose.runtime.MutableIntState newBelow, kotlinx.coroutines.CoroutineScope scope, LazyListState listState,
            Composer composer) {
        // The flags are 0 here as well, so NewBelowButton compares its arguments itself.
        NewBelowButtonKt.NewBelowButton(visibilityScope, newBelow, scope, listState, composer, 0);
    }

    static void joinCallContent(androidx.compose.runtime.State callCount, Composer composer) {
        // callCount stays a State, so the banner reads the count itself.
        JoinCallContentKt.JoinCallContent(callCount, composer, 0);
    }

    static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        // changed and defaults pass through unchanged from ChatScreenContent.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** A null label takes the default one (bit 4 of the defaults). */
    static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed,
                label == null ? 16 : 0);
    }

    static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer) {
        // The trailing 0 is the changed flags; later calls with the same key return the remembered
        // lambda, updated with the new block.
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 0);
    }

    static void surface(Modifier modifier, long color, Function2 content, Composer composer) {
        // color is the packed value from the Kotlin Surface bridge, and 0 is surfaceBridge's
        // changed flags.
        ChatScreenContentBridgesKt.surfaceBridge(modifier, color, content, composer, 0);
    }

    static void circularProgressIndicator(Modifier modifier, Composer composer) {
        // Only the modifier crosses over; 0 is the changed flags.
        ChatScreenContentBridgesKt.circularProgressBridge(modifier, composer, 0);
    }
}
