package vn.ua.messenger.ui

/** Maps a list index to the content type of the item at that index. */
internal class CallsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Same bounds rule as CallsItemKey; the item, not the index, decides the type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
