/*
 * A key function that returns null for every item, for places that expect a nullable per-item key.
 */
package vn.ua.messenger.ui

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
