package org.welvitra.diary.core.presentation.screen.frontPage

/**
 * True asks for ascending creation-date order. The coordinator passes it on inverted, as a
 * descending flag.
 */
data class ChangeTimelineSortEvent(val dateCreatedAscending: Boolean): FrontPageEvent()
