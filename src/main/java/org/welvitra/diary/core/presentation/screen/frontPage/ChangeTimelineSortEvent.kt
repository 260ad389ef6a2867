package org.welvitra.diary.core.presentation.screen.frontPage

/**
 * True asks for ascending creation-date order. The coordinator forwards it unchanged.
 */
data class ChangeTimelineSortEvent(val dateCreatedAscending: Boolean): FrontPageEvent()
