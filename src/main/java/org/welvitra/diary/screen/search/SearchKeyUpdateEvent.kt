/*
 * Event sent when the search key changes, carrying the new text.
 */
package org.welvitra.diary.screen.search

class SearchKeyUpdateEvent(val key: String) : SearchEvent() {
}
