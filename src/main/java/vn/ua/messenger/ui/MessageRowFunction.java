package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function2;

import vn.ua.messenger.data.MessageEntity;

/**
 * Two-argument key function that turns a list index and a MessageEntity into the key returned by
 * MessageListKeys.messageKey.
 */
public final class MessageRowFunction implements Function2 {
    @Override
    public final Object invoke(Object index, Object message) {
        return MessageListKeys.messageKey(((Integer) index), (MessageEntity) message);
    }
}
