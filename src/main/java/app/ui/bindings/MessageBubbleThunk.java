package app.ui.bindings;

import vn.ua.messenger.data.MessageEntity;
import vn.ua.messenger.ui.ChatViewModel;
import vn.ua.messenger.ui.PlayState;

/** Composable forwarder for {@code renderBubble} invocations in {@code ChatScreen.kt}. */
public final class MessageBubbleThunk implements t5.e_2 {
    public final MessageEntity message;
    public final boolean mine;
    public final ChatViewModel model;
    public final PlayState playState;
    public final boolean flag;
    public final t5.c_2 onClick;
    public final t5.a_2 callbackA;
    public final t5.a_2 callbackB;
    public final t5.a_2 callbackC;
    public final t5.a_2 callbackD;
    public final t5.a_2 callbackE;
    public final t5.c_2 handler;
    public final int indexA;
    public final int indexB;

    /**
     * Arguments go to renderBubble in exactly this order. The five callbacks share one type, so
     * reordering them still compiles but wires the actions to the wrong slots.
     */
    public MessageBubbleThunk(final MessageEntity message, final boolean mine, final ChatViewModel model,
            final PlayState playState, final boolean flag, final t5.c_2 onClick,
            final t5.a_2 callbackA, final t5.a_2 callbackB, final t5.a_2 callbackC,
            final t5.a_2 callbackD, final t5.a_2 callbackE, final t5.c_2 handler,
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

    @Override
    public Object invoke(final Object a, final Object b) {
        // There is no kind, so every invocation renders a bubble. Only the composer and the
        // changed value arrive as Object and are cast here.
        return vn.ua.messenger.ui.ChatScreenKt.renderBubble(message, mine, model, playState, flag, onClick,
                callbackA, callbackB, callbackC, callbackD, callbackE, handler, indexA, indexB,
                (androidx.compose.runtime.Composer) a, (Integer) b);
    }
}
