/*
 * Maps a list index to the key produced for the item at that index.
 */
package vn.ua.messenger.ui

class SearchItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? {
        return key(items[it])
    }
}
