/*
 * Content-type lambda that returns null for every item.
 */
package vn.ua.messenger.ui

object SearchNoContentType : Function1<Any?, Void?> {
    override operator fun invoke(item: Any?): Void? {
        return null
    }
}
