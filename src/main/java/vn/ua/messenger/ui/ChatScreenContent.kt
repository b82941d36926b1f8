/*
 * Fills the chat screen's body inside the given padding with one Box that stacks a reversed lazy
 * message list, a button shown while the list is off its bottom, a join-call banner, and a centred
 * spinner while openingDelegate is true. The Box node is emitted directly through the Composer.
 * The node is started, then created or reused, then given its measure policy, composition locals,
 * key hash and modifier, then filled with children and closed by endNode. The list's content
 * lambda is remembered and rebuilt only when one of the states or objects it checks changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package vn.ua.messenger.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import vn.ua.messenger.data.ConversationEntity
import vn.ua.messenger.data.MessageEntity

/**
 * Carries the states and callbacks that the message items and overlays read; it is invoked with
 * the padding, the composer and the change flags.
 */
internal class ChatScreenContent(
    private val listState: LazyListState,
    private val msgsDelegate: State<List<MessageEntity>>,
    private val onInfo: () -> Unit,
    private val convDelegate: State<ConversationEntity?>,
    private val vm: ChatViewModel,
    private val playDelegate: State<*>,
    private val ctx: Context,
    private val settingsDelegate: State<*>,
    private val scope: CoroutineScope,
    private val onJoinCall: () -> Unit,
    private val menuForDelegate: MutableState<*>,
    private val replyDelegate: MutableState<*>,
    private val confirmAllDelegate: MutableState<MessageEntity?>,
    private val openingDelegate: MutableState<Boolean>,
    private val openErrorDelegate: MutableState<*>,
    private val viewerDelegate: MutableState<*>,
    private val atBottomDelegate: State<Boolean>,
    private val newBelowDelegate: MutableIntState,
    private val callCountDelegate: State<Int>,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(pad: PaddingValues, composer: Composer, changed: Int) {
        // When changed carries no state for pad, dirty adds 4 if pad changed and 2 if not. With
        // changed 16, an unchanged pad gives 18 and a changed pad gives 20.
        val dirty = if (changed and 6 == 0) changed or (if (composer.changed(pad)) 4 else 2) else changed
        // 18 masked with 0x13 is 18, so the body may skip; 20 masked gives 16, so a new pad always
        // recomposes.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val fillMaxSize = Modifier.fillMaxSize()
        // Padding comes before fillMaxSize, so the Box fills only the area inside pad.
        val boxModifier = Modifier.padding(pad).then(fillMaxSize)

        // Box node holding the message list and its overlays.
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(boxModifier)
        // Every path past this call must reach endNode at the end of invoke; the node is created
        // on first insertion and reused afterwards.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is written only on insertion or when it differs from the remembered copy.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val boxScope = BoxScopeInstance

        composer.startReplaceGroup(-1224400529)
        // The checks use or rather than ||, so every changed call runs and keeps its slot even
        // after an earlier one is already true.
        val invalid = composer.changed(msgsDelegate) or composer.changed(onInfo) or composer.changed(convDelegate) or
            composer.changedInstance(vm) or composer.changed(playDelegate) or composer.changedInstance(ctx) or
            composer.changed(settingsDelegate) or composer.changedInstance(scope)
        var content = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so the first composition always builds
        // the lambda.
        if (invalid || content === Composer.Empty) {
            content = { listScope: LazyListScope ->
                val list = msgsDelegate.value
                val key = { index: Int, msg: MessageEntity -> messageKey(index, msg) }
                listScope.items(
                    list.size,
                    messageListKey(key, list),
                    messageListContentType(list),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        messageListItemContent(
                            list, onInfo, vm, ctx, settingsDelegate, scope, msgsDelegate, convDelegate, playDelegate,
                            menuForDelegate, replyDelegate, confirmAllDelegate, openingDelegate, openErrorDelegate,
                            viewerDelegate
                        )
                    )
                )
            }
            composer.updateRememberedValue(content)
        }
        @Suppress("UNCHECKED_CAST")
        val listContent = content as (LazyListScope) -> Unit
        composer.endReplaceGroup()

        // Newest message at the bottom: the list is laid out reversed.
        LazyColumn(
            fillMaxSize,
            listState,
            PaddingValues(10.dp, 8.dp, 10.dp, 8.dp),
            true,
            Arrangement.spacedBy(4.dp),
            null,
            null,
            false,
            listContent,
            composer,
            28038,
            224
        )

        // The button shows while atBottomDelegate is false and fades and scales in and out. Align
        // comes before padding, so it sits 16dp in from the bottom-end corner.
        AnimatedVisibility(
            !atBottomDelegate.value,
            with(boxScope) { Modifier.align(Alignment.BottomEnd) }.padding(16.dp),
            fadeIn() + scaleIn(),
            fadeOut() + scaleOut(),
            null,
            rememberComposableLambda(1306999837, true, newBelowButtonContent(newBelowDelegate, scope, listState), composer),
            composer,
            200064
        )

        // Banner to join an ongoing group call.
        composer.startReplaceGroup(-1394761167)
        // The banner needs a positive call count and a conversation whose type is exactly group; a
        // null conversation or any other type shows nothing.
        if (callCountDelegate.value > 0) {
            val conversation = convDelegate.value
            if (conversation?.type == "group") {
                val color = composer.consume(LocalColorScheme).primaryContainer
                // Tapping anywhere on the full-width top banner runs onJoinCall; its colour is the
                // scheme's primaryContainer read above.
                Surface(
                    with(boxScope) { Modifier.align(Alignment.TopCenter) }.fillMaxWidth().clickable(onClick = onJoinCall),
                    null,
                    color,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    rememberComposableLambda(1043942143, true, joinCallBannerContent(callCountDelegate), composer),
                    composer,
                    12582912,
                    122
                )
            }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1394739971)
        // The spinner sits centred over the list while openingDelegate is true.
        if (openingDelegate.value) {
            CircularProgressIndicator(
                with(boxScope) { Modifier.align(Alignment.Center) },
                0L,
                0.0f,
                0L,
                0,
                composer,
                0,
                30
            )
        }
        composer.endReplaceGroup()
        // Closes the Box node; the list and all three overlays are its children.
        composer.endNode()
    }

    /**
     * messageKey ignores the index, so a message keeps its key when it moves. localId values must
     * be distinct, since LazyColumn rejects duplicate keys.
     */
    companion object {

        // Stable item key: the message's local id.
        @JvmStatic
        fun messageKey(i: Int, entity: MessageEntity): Any = entity.localId

    }
}
