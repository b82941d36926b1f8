/*
 * Turns a key function taking index and item into one taking only the index, by looking the item
 * up in items.
 */
package vn.ua.messenger.ui

import vn.ua.messenger.data.MessageEntity

internal fun messageItemKey(items: List<MessageEntity>, key: (index: Int, item: MessageEntity) -> Any): (Int) -> Any {
    return { index -> key(index, items[index]) }
}
