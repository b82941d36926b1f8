/*
 * Routes the chat screen's Box, list, scroll button, banner and spinner calls through static
 * methods of ChatScreenContentCalls, each taking an explicit Composer. The Box scope, measure
 * policy, colour-scheme local and layout-node function objects come back from there as Object and
 * are cast here to their Kotlin types. The item, button and banner bodies are built as plain
 * function objects that receive the composer and pass it on. Surface and the spinner end up back
 * in this file, in surfaceBridge and circularProgressBridge, which are ordinary composables.
 */
package vn.ua.messenger.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import kotlinx.coroutines.CoroutineScope
import vn.ua.messenger.data.ConversationEntity
import vn.ua.messenger.data.MessageEntity

// The calls of the compiled chat-screen content (ChatScreenContent) in the forms it makes them: its
// list pieces under their compiled names, and the composables it calls with an explicit composer
// (through ChatScreenContentCalls). Defaulted arguments (the defaults mask) are left to the composable.

internal val BoxScopeInstance: androidx.compose.foundation.layout.BoxScope
    get() = ChatScreenContentCalls.boxScope() as androidx.compose.foundation.layout.BoxScope

/**
 * Both arguments pass through unchanged; ChatScreenContent passes TopStart and false and stores
 * the result on its Box node through SetMeasurePolicy.
 */
internal fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
    ChatScreenContentCalls.boxMeasurePolicy(alignment, propagateMinConstraints)

/**
 * The cast is unchecked; ChatScreenContent reads primaryContainer from it through composer.consume
 * to colour the call banner.
 */
@Suppress("UNCHECKED_CAST")
internal val LocalColorScheme: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme>
    get() = ChatScreenContentCalls.localColorScheme() as androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme>

/** The layout node's factory and setters, held as the library's own function objects. */
@Suppress("UNCHECKED_CAST")
internal object ComposeUiNode {
    // All five values are fetched together when the object is first used, each by its index into
    // ChatScreenContentCalls.uiNode, so no fetch repeats per composition.
    val Constructor = ChatScreenContentCalls.uiNode(0) as () -> ComposeUiNode
    val SetMeasurePolicy = ChatScreenContentCalls.uiNode(1) as ComposeUiNode.(androidx.compose.ui.layout.MeasurePolicy) -> Unit
    val SetResolvedCompositionLocals =
        ChatScreenContentCalls.uiNode(2) as ComposeUiNode.(androidx.compose.runtime.CompositionLocalMap) -> Unit
    val SetCompositeKeyHash = ChatScreenContentCalls.uiNode(3) as ComposeUiNode.(Int) -> Unit
    val SetModifier = ChatScreenContentCalls.uiNode(4) as ComposeUiNode.(Modifier) -> Unit
}

/**
 * Resolves composed modifiers against this composer; ChatScreenContent does this before
 * startReusableNode and stores the result with SetModifier.
 */
internal fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

/**
 * Passes items and key to messageItemKey in that order; the key lambda from ChatScreenContent
 * returns each message's localId.
 */
internal fun messageListKey(key: (Int, MessageEntity) -> Any, items: List<MessageEntity>) =
    messageItemKey(items, key)

/**
 * The list passes straight to messageItemContentType, and the result becomes the contentType of
 * items.
 */
internal fun messageListContentType(items: List<MessageEntity>) = messageItemContentType(items)

// The bodies below are plain function objects of the arity that composableLambdaInstance and
// rememberComposableLambda call them with (a composable lambda there would be wrapped once more).
internal fun messageListItemContent(
    items: List<MessageEntity>, onInfo: () -> Unit, vm: ChatViewModel, ctx: android.content.Context,
    settings: State<*>, scope: CoroutineScope, msgs: State<List<MessageEntity>>, conv: State<ConversationEntity?>,
    play: State<*>, menuFor: MutableState<*>, reply: MutableState<*>, confirmAll: MutableState<MessageEntity?>,
    opening: MutableState<Boolean>, openError: MutableState<*>, viewer: MutableState<*>,
): (LazyItemScope, Int, Composer, Int) -> Unit = { itemScope, i, composer, _ ->
    ChatScreenContentCalls.messageItem(
        itemScope, i, items, onInfo, vm, ctx, settings, scope, msgs, conv, play, menuFor, reply, confirmAll,
        opening, openError, viewer, composer,
    )
}

/**
 * The visibility scope and composer come from the wrapping lambda; the trailing flags int is
 * dropped and newBelowButton passes 0 instead.
 */
internal fun newBelowButtonContent(newBelow: MutableIntState, scope: CoroutineScope, listState: LazyListState):
    (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit =
    { visibilityScope, composer, _ -> ChatScreenContentCalls.newBelowButton(visibilityScope, newBelow, scope, listState, composer) }

/**
 * The State itself, not its value, is handed on, so the count is read inside JoinCallContent; the
 * flags int is dropped.
 */
internal fun joinCallBannerContent(callCount: State<Int>): (Composer, Int) -> Unit =
    { composer, _ -> ChatScreenContentCalls.joinCallContent(callCount, composer) }

/**
 * For each index i the library calls itemContent with the item scope, i, the current composer and
 * flags 0; a null key leaves the library's default keys in use.
 */
internal fun LazyListScope.items(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda,
) = items(count, key, contentType) { i -> itemContent(this, i, currentComposer, 0) }

/**
 * All twelve arguments pass through as given, so the changed and defaults masks chosen in
 * ChatScreenContent reach the library LazyColumn unchanged.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LazyColumn(
    modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = ChatScreenContentCalls.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
    horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults)

/**
 * No defaults mask is taken here; ChatScreenContentCalls.animatedVisibility works it out from
 * whether label is null.
 */
internal fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String?,
    content: ComposableLambda, composer: Composer, changed: Int,
) = ChatScreenContentCalls.animatedVisibility(visible, modifier, enter, exit, label, content, composer, changed)

/**
 * block is typed Any because it is one of the plain function objects above; the library keeps the
 * wrapping lambda in the composition under key.
 */
internal fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    ChatScreenContentCalls.rememberComposableLambda(key, tracked, block, composer)

/**
 * Only modifier, color and content go on; shape, content colour, elevations, border and both masks
 * are dropped, so surfaceBridge's Surface uses its own defaults for those. color.value holds the
 * packed ULong of the Color, and toLong keeps its bits.
 */
@Suppress("UNUSED_PARAMETER")
internal fun Surface(
    modifier: Modifier, shape: Shape?, color: Color, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int,
    defaults: Int,
) = ChatScreenContentCalls.surface(modifier, color.value.toLong(), content, composer)

/**
 * Only modifier is kept; the colour, stroke and cap arguments and both masks are dropped, so the
 * library defaults apply.
 */
@Suppress("UNUSED_PARAMETER")
internal fun CircularProgressIndicator(
    modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
    changed: Int, defaults: Int,
) = ChatScreenContentCalls.circularProgressIndicator(modifier, composer)

/**
 * Public so that Java reaches it as ChatScreenContentBridgesKt.surfaceBridge, with a composer and
 * flags added at the end.
 */
@Composable
fun surfaceBridge(modifier: Modifier, color: Long, content: (Composer, Int) -> Unit) {
    // Color(color.toULong()) undoes the toLong in Surface above; content is a plain (Composer,
    // Int) function, so it gets the current composer and flags 0 inside Surface's slot.
    Surface(modifier, color = Color(color.toULong())) { content(currentComposer, 0) }
}

@Composable
fun circularProgressBridge(modifier: Modifier) {
    // No progress value is given, so the spinner is indeterminate.
    CircularProgressIndicator(modifier)
}
