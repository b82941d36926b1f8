/*
 * Maps a list index to the content type of the item at that index.
 */
package vn.ua.messenger.ui

class SearchItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
