/*
 * Click handler that opens a search hit by passing its convId to onOpen.
 */
package vn.ua.messenger.ui

import vn.ua.messenger.data.SearchHit

class SearchHitClick(
    private val onOpen: Function1<Any, Unit>,
    private val hit: SearchHit
) : () -> Unit {
    override fun invoke() {
        onOpen(hit.convId)
    }
}
