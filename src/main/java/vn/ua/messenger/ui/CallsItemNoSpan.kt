package vn.ua.messenger.ui

/** Default content type for call list items: none. */
internal object CallsItemNoSpan : (Any?) -> Any? {
    /**
     * Every item gets the same null type, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
