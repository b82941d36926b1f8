/*
 * Carries one search result: conversation id, title, text and a Long time.
 */
package vn.ua.messenger.data

data class SearchHit(val convId: String, val title: String, val text: String, val time: Long)
