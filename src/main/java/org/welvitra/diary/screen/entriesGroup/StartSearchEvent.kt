package org.welvitra.diary.screen.entriesGroup

/**
 * Singleton event that the event composer maps to ToStartSearch.
 */
object StartSearchEvent : EntriesGroupEvent()
