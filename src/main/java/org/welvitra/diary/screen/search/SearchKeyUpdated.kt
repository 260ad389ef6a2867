/*
 * Result carrying a new search key to store in the view state.
 */
package org.welvitra.diary.screen.search

class SearchKeyUpdated(val key: String) : SearchResult() {
}
