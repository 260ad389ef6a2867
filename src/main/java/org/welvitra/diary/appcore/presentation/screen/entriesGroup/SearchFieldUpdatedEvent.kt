/*
 * Entries group screen event carrying the current search key as plain text.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

data class SearchFieldUpdatedEvent (val searchKey: String): EntriesGroupEvent()
