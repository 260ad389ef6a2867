/*
 * Event carrying the current text of the search field.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

data class SearchFieldUpdatedEvent(
    val searchKey: String
): EntriesGroupEvent()
