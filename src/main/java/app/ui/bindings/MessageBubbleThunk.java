/*
 * Captures every argument of renderBubble except the Composer and the changed bitmask, and
 * implements Compose's two-argument content signature so the call can be replayed. invoke adds the
 * Composer and unboxed changed value it receives. It then forwards all fourteen stored values in
 * their constructor order.
 */
package app.ui.bindings;

import vn.ua.messenger.data.MessageEntity;
import vn.ua.messenger.ui.ChatViewModel;
import vn.ua.messenger.ui.PlayState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable forwarder for {@code renderBubble} invocations in {@code ChatScreen.kt}. */
public final class MessageBubbleThunk implements Function2 {
    public final MessageEntity message;
    public final boolean mine;
    public final ChatViewModel model;
    public final PlayState playState;
    public final boolean flag;
    public final Function1 onClick;
    public final Function0 callbackA;
    public final Function0 callbackB;
    public final Function0 callbackC;
    public final Function0 callbackD;
    public final Function0 callbackE;
    public final Function1 handler;
    public final int indexA;
    public final int indexB;

    /**
     * Parameter order here matches renderBubble's leading parameters exactly. Reordering either
     * side would compile without error yet pass callbacks to the wrong slots when they share a
     * type, as callbackA to callbackE do.
     */
    public MessageBubbleThunk(final MessageEntity message, final boolean mine, final ChatViewModel model,
            final PlayState playState, final boolean flag, final Function1 onClick,
            final Function0 callbackA, final Function0 callbackB, final Function0 callbackC,
            final Function0 callbackD, final Function0 callbackE, final Function1 handler,
            final int indexA, final int indexB) {
        this.message = message;
        this.mine = mine;
        this.model = model;
        this.playState = playState;
        this.flag = flag;
        this.onClick = onClick;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.callbackE = callbackE;
        this.handler = handler;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    /**
     * There is no kind switch, so every invocation goes to renderBubble. A null changed argument
     * throws NullPointerException on unboxing.
     */
    @Override
    public Object invoke(final Object rawComposer, final Object rawChanged) {
        return vn.ua.messenger.ui.ChatScreenKt.renderBubble(message, mine, model, playState, flag, onClick,
                callbackA, callbackB, callbackC, callbackD, callbackE, handler, indexA, indexB,
                (androidx.compose.runtime.Composer) rawComposer, (Integer) rawChanged);
    }
}
