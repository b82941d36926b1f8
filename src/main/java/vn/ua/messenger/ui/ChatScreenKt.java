package vn.ua.messenger.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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
    public static AppSettings ChatScreen$lambda$0(State settings) {
        return (AppSettings) settings.getValue();
    }

    /** The composer text. */
    public static String ChatScreen$lambda$27(State text) {
        return (String) text.getValue();
    }

    @SuppressWarnings("unchecked")
    public static void ChatScreen$lambda$28(MutableState text, String value) {
        text.setValue(value);
    }

    @SuppressWarnings("unchecked")
    public static void ChatScreen$lambda$37(MutableState attachMenu, boolean open) {
        attachMenu.setValue(open);
    }

    @SuppressWarnings("unchecked")
    public static void ChatScreen$lambda$40(MutableState menuFor, Long localId) {
        menuFor.setValue(localId);
    }

    @SuppressWarnings("unchecked")
    public static void ChatScreen$lambda$43(MutableState reply, MessageEntity message) {
        reply.setValue(message);
    }

    @SuppressWarnings("unchecked")
    public static void ChatScreen$lambda$46(MutableState confirmAll, MessageEntity message) {
        confirmAll.setValue(message);
    }

    public static void ChatScreen$open(CoroutineScope scope, ChatViewModel vm, Context context, MutableState<Boolean> opening,
            MutableState<String> openError, MutableState<MediaItem> viewer, MediaItem item) {
        ChatScreenKtKt.openMedia(scope, vm, context, opening, openError, viewer, item);
    }
}

/** The lambdas of MediaViewer's VideoPlayer: the player view and its release. */
final class ChatScreenKt$MediaViewer$1 {
    private ChatScreenKt$MediaViewer$1() {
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

/** The compiled content of the chat screen's Scaffold (ChatScreen11) under its lambda class name: the message key. */
final class ChatScreenKt$ChatScreen$11 {
    private ChatScreenKt$ChatScreen$11() {
    }

    static Object messageKey(Integer index, MessageEntity message) {
        return ChatScreen11.messageKey(index, message);
    }
}
