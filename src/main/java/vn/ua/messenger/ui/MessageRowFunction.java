package vn.ua.messenger.ui;

import t5.e_2;

import vn.ua.messenger.data.MessageEntity;

public final class MessageRowFunction implements e_2 {
    @Override
    public final Object invoke(Object index, Object message) {
        return ChatScreenKt$ChatScreen$11.messageKey(((Integer) index), (MessageEntity) message);
    }
}
