package vn.ua.messenger.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import vn.ua.messenger.data.AppSettings;
import vn.ua.messenger.data.MediaItem;
import vn.ua.messenger.data.MessageEntity;

/**
 * The compiled names of the chat screen (ChatScreen in ChatScreenKt.kt) and of its lambdas, as the
 * route content, the callbacks and the Java dispatchers call them.
 */
public final class ChatScreenKt {
    private ChatScreenKt() {
    }

    /** ChatScreen(onBack, onInfo, onCall, onJoinCall, vm) in its compiled form; bit 16 of defaults means vm is the default. */
    public static void ChatScreen(Function0 onBack, Function0 onInfo, Function1 onCall, Function0 onJoinCall,
            ChatViewModel vm, Object composer, int changed, int defaults) {
        ChatScreenKtKt.ChatScreen(onBack, onInfo, onCall, onJoinCall, vm, (Composer) composer, changed, defaults);
    }

    /** The settings the screen collected. */
    @SuppressWarnings("unchecked")
    public static AppSettings settingsOf(State settings) {
        return (AppSettings) settings.getValue();
    }

    /** The composer text. */
    public static String messageTextOf(State text) {
        return (String) text.getValue();
    }

    @SuppressWarnings("unchecked")
    public static void setMessageText(MutableState text, String value) {
        text.setValue(value);
    }

    @SuppressWarnings("unchecked")
    public static void setAttachMenu(MutableState attachMenu, boolean open) {
        attachMenu.setValue(open);
    }

    @SuppressWarnings("unchecked")
    public static void setMenuFor(MutableState menuFor, Long localId) {
        menuFor.setValue(localId);
    }

    @SuppressWarnings("unchecked")
    public static void setReply(MutableState reply, MessageEntity message) {
        reply.setValue(message);
    }

    @SuppressWarnings("unchecked")
    public static void setConfirmAll(MutableState confirmAll, MessageEntity message) {
        confirmAll.setValue(message);
    }

    /** ChatScreen's restart with the callbacks and view model it was composed with. */
    @SuppressWarnings("unchecked")
    public static Object renderChatScreen(Function0 onBack, Function0 onInfo, Function1 onCall, Function0 onJoinCall,
            ChatViewModel vm, int changed, int defaults, Composer composer, int ignored) {
        ChatScreenKtKt.ChatScreen(onBack, onInfo, onCall, onJoinCall, vm, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /** Bubble's restart: message, group flag, view model, player state, menu flag and its callbacks. */
    @SuppressWarnings("unchecked")
    public static Object renderBubble(MessageEntity m, boolean group, ChatViewModel vm, PlayState play, boolean menuOpen,
            Function1 onMenu, Function0 onReply, Function0 onCopy, Function0 onDelete, Function0 onDeleteForAll,
            Function0 onRetry, Function1 onOpen, int changed, int changed1, Composer composer, Integer ignored) {
        ChatScreenKtKt.Bubble(m, group, vm, play, menuOpen, onMenu, onReply, onCopy, onDelete, onDeleteForAll, onRetry,
                onOpen, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }

    /** StatusIcon's restart: status, packed colour, retry. */
    public static Object renderStatusIcon(String status, long fg, Function0 onRetry, int changed, Composer composer,
            int ignored) {
        ChatScreenKtKt.statusIconBridge(status, fg, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** Quote's restart: name, text, packed colour. */
    public static Object renderQuote(String name, String text, long fg, int changed, Composer composer, int ignored) {
        ChatScreenKtKt.quoteBridge(name, text, fg, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** SystemLine's restart. */
    @SuppressWarnings("unchecked")
    public static Object renderSystemLine(String text, Function0 onClick, int changed, Composer composer, int ignored) {
        ChatScreenKtKt.SystemLine(text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** CallLine's restart. */
    public static Object renderCallLine(String text, int changed, Composer composer, int ignored) {
        ChatScreenKtKt.CallLine(text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** DateChip's restart. */
    public static Object renderDateChip(String label, int changed, Composer composer, int ignored) {
        ChatScreenKtKt.DateChip(label, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** The media viewer's close. */
    @SuppressWarnings("unchecked")
    public static Object clearViewer(MutableState viewer) {
        viewer.setValue(null);
        return Unit.INSTANCE;
    }

    /** The reply bar's close. */
    @SuppressWarnings("unchecked")
    public static Object clearReply(MutableState reply) {
        reply.setValue(null);
        return Unit.INSTANCE;
    }

    /** A bubble's long press: opens its menu. */
    @SuppressWarnings("unchecked")
    public static Object emitTrue(Function1 onMenu) {
        onMenu.invoke(true);
        return Unit.INSTANCE;
    }

    /** The bubble menu's dismiss: closes it. */
    @SuppressWarnings("unchecked")
    public static Object emitFalse(Function1 onMenu) {
        onMenu.invoke(false);
        return Unit.INSTANCE;
    }

    /** The draft is saved when the screen leaves composition (ChatScreenDisposeEffect). */
    @SuppressWarnings("unchecked")
    public static Object createDisposableEffect(ChatViewModel vm, MutableState text, DisposableEffectScope scope) {
        return new ChatScreenDisposeEffect(vm, text);
    }

    /** The media picker's result: sends the picked items as a reply to the pending one, then drops it. */
    @SuppressWarnings("unchecked")
    public static Object sendPickedMedia(ChatViewModel vm, MutableState reply, java.util.List uris) {
        if (!uris.isEmpty()) {
            MessageEntity r = (MessageEntity) reply.getValue();
            vm.sendMedia(uris, r != null ? vm.replyRef(r) : null);
            reply.setValue(null);
        }
        return Unit.INSTANCE;
    }

    /** The file picker's result, as [sendPickedMedia] for one item; a cancel (null) keeps the reply. */
    public static Object sendPickedUri(ChatViewModel vm, MutableState reply, android.net.Uri uri) {
        if (uri != null) {
            sendPickedMedia(vm, reply, java.util.Collections.singletonList(uri));
        }
        return Unit.INSTANCE;
    }

    /** A video tile's tap: opens the first item. */
    @SuppressWarnings("unchecked")
    public static Object applyHandlerToItems(Function1 onOpen, java.util.List media) {
        onOpen.invoke(media.get(0));
        return Unit.INSTANCE;
    }

    /** A file tile's tap: opens the first item. */
    @SuppressWarnings("unchecked")
    public static Object applyHandlerToSelection(Function1 onOpen, java.util.List media) {
        onOpen.invoke(media.get(0));
        return Unit.INSTANCE;
    }

    public static void openMedia(CoroutineScope scope, ChatViewModel vm, Context context, MutableState<Boolean> opening,
            MutableState<String> openError, MutableState<MediaItem> viewer, MediaItem item) {
        ChatScreenKtKt.openMedia(scope, vm, context, opening, openError, viewer, item);
    }
}

/** The lambdas of MediaViewer's VideoPlayer: the player view and its release. */
final class MediaViewerActions {
    private MediaViewerActions() {
    }

    static Object createDisposeEffect(ExoPlayer player, DisposableEffectScope scope) {
        return new MediaViewerOnDispose(player);
    }

    static Object createPlayerView(ExoPlayer player, Context context) {
        PlayerView view = new PlayerView(context);
        view.setPlayer(player);
        return view;
    }
}

/** The compiled content of the chat screen's Scaffold (ChatScreenContent) under its lambda class name: the message key. */
final class MessageListKeys {
    private MessageListKeys() {
    }

    static Object messageKey(Integer index, MessageEntity message) {
        return ChatScreenContent.messageKey(index, message);
    }
}

/** The bottom bar's lambdas (ChatBottomBar), in their compiled order. */
final class ChatBottomBarActions {
    private ChatBottomBarActions() {
    }

    /** The blocked notice's unblock. */
    static Object unblockOther(ChatViewModel vm) {
        vm.unblockOther();
        return Unit.INSTANCE;
    }

    /** The key alert's accept. */
    static Object acceptNewKey(ChatViewModel vm) {
        vm.acceptNewKey();
        return Unit.INSTANCE;
    }

    /** The recorder's discard. */
    static Object discardRecording(ChatViewModel vm) {
        vm.stopRecording(false, null);
        return Unit.INSTANCE;
    }

    /** The recorder's send: the voice message goes out as a reply to the pending one, which is dropped. */
    @SuppressWarnings("unchecked")
    static Object sendRecording(ChatViewModel vm, MutableState reply) {
        MessageEntity r = (MessageEntity) reply.getValue();
        vm.stopRecording(true, r != null ? vm.replyRef(r) : null);
        reply.setValue(null);
        return Unit.INSTANCE;
    }

    /** Send: the text and the pending reply are read, sent, then both cleared. */
    @SuppressWarnings("unchecked")
    static Object sendMessage(ChatViewModel vm, MutableState text, MutableState reply) {
        String s = (String) text.getValue();
        MessageEntity r = (MessageEntity) reply.getValue();
        vm.send(s, r != null ? vm.replyRef(r) : null);
        text.setValue("");
        reply.setValue(null);
        return Unit.INSTANCE;
    }

    /** The mic: records at once when allowed, else asks for the permission. */
    @SuppressWarnings("unchecked")
    static Object recordVoice(Context ctx, ChatViewModel vm, androidx.activity.result.ActivityResultLauncher micPermission) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(ctx, "android.permission.RECORD_AUDIO") == 0) {
            vm.startRecording();
        } else {
            micPermission.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Object openAttachMenu(MutableState attachMenu) {
        attachMenu.setValue(true);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Object closeAttachMenu(MutableState attachMenu) {
        attachMenu.setValue(false);
        return Unit.INSTANCE;
    }

    /** The reply bar's close. */
    static Object clearReply(MutableState reply) {
        return ChatScreenKt.clearReply(reply);
    }
}

/** The composer field's text change. */
final class MessageFieldActions {
    private MessageFieldActions() {
    }

    @SuppressWarnings("unchecked")
    static Object onTextChanged(MutableState text, String value) {
        text.setValue(value);
        return Unit.INSTANCE;
    }
}

/** The attach menu's entries: the menu closes, then the picker opens. */
final class AttachMenuActions {
    private AttachMenuActions() {
    }

    @SuppressWarnings("unchecked")
    static Object onPickMedia(androidx.activity.result.ActivityResultLauncher picker, MutableState attachMenu) {
        attachMenu.setValue(false);
        picker.launch("image/*");
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    static Object onPickFile(androidx.activity.result.ActivityResultLauncher picker, MutableState attachMenu) {
        attachMenu.setValue(false);
        picker.launch("*/*");
        return Unit.INSTANCE;
    }
}

/** The top bar's call buttons (ChatTopBarActions): with Tor on a call is refused, else it starts. */
final class ChatCallButtonActions {
    private ChatCallButtonActions() {
    }

    /** The voice call button. */
    static Object voiceCall(ChatViewModel vm, Context ctx, Function1 onCall, State torOn) {
        return call(vm, ctx, onCall, torOn, false);
    }

    /** The video call button. */
    static Object videoCall(ChatViewModel vm, Context ctx, Function1 onCall, State torOn) {
        return call(vm, ctx, onCall, torOn, true);
    }

    @SuppressWarnings("unchecked")
    private static Object call(ChatViewModel vm, Context ctx, Function1 onCall, State torOn, boolean video) {
        if ((Boolean) torOn.getValue()) {
            vm.getError().setValue(ctx.getString(vn.ua.messenger.R.string.tor_calls_disabled));
        } else {
            onCall.invoke(video);
        }
        return Unit.INSTANCE;
    }
}

/** The new-messages badge: scrolls to the newest message. */
final class NewBelowButtonActions {
    private NewBelowButtonActions() {
    }

    static Object scrollToLatest(CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState listState) {
        ChatScreenKtKt.scrollToLatest(scope, listState);
        return Unit.INSTANCE;
    }
}

/** The delete-for-everyone confirmation's buttons (DeleteForAllConfirmButton, DeleteForAllDismissButton). */
final class DeleteForAllConfirmActions {
    private DeleteForAllConfirmActions() {
    }

    static Object deleteForAllAction(ChatViewModel vm, MessageEntity m, MutableState confirmAll) {
        DeleteForAllConfirmButton.deleteForAllAction(vm, m, confirmAll);
        return Unit.INSTANCE;
    }
}

final class DeleteForAllDismissActions {
    private DeleteForAllDismissActions() {
    }

    static Object dismissConfirmAction(MutableState confirmAll) {
        DeleteForAllDismissButton.dismissConfirmAction(confirmAll);
        return Unit.INSTANCE;
    }
}

/** The bubble menu's entries (BubbleMenuContent): the menu closes, then the entry's action runs. */
final class BubbleMenuActions {
    private BubbleMenuActions() {
    }

    static Object onReply(Function1 onMenu, Function0 action) {
        return run(onMenu, action);
    }

    static Object onCopy(Function1 onMenu, Function0 action) {
        return run(onMenu, action);
    }

    static Object onForward(Function1 onMenu, Function0 action) {
        return run(onMenu, action);
    }

    static Object onDelete(Function1 onMenu, Function0 action) {
        return run(onMenu, action);
    }

    @SuppressWarnings("unchecked")
    private static Object run(Function1 onMenu, Function0 action) {
        onMenu.invoke(false);
        action.invoke();
        return Unit.INSTANCE;
    }
}
