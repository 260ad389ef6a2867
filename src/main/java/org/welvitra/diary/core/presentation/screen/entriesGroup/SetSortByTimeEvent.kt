/*
 * Event asking to sort entries by creation date, ascending when the flag is true.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

data class SetSortByTimeEvent(val dateCreatedAscending: Boolean): EntriesGroupEvent()
