package org.welvitra.diary.feature.entriesList

/**
 * The section id is the only payload; equal ids give equal events.
 */
data class ChangeTodoSectionStateToDismissedEvent(val sectionId: String): EntriesListEvent()
