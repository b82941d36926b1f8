/*
 * Returns a content-type lambda that gives null for every index, though items[index] still throws
 * for an index out of range.
 */
package vn.ua.messenger.ui

import vn.ua.messenger.data.MessageEntity

internal fun messageItemContentType(items: List<MessageEntity>): (index: Int) -> Any? {
    return { index -> items[index]; null }
}
