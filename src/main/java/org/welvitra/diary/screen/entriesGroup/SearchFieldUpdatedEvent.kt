package org.welvitra.diary.screen.entriesGroup

/**
 * Event with the new search key that the coordinator requeries entries with.
 */
data class SearchFieldUpdatedEvent(val searchKey: String): EntriesGroupEvent()
