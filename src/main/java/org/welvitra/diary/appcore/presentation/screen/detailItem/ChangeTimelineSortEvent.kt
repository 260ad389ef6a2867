package org.welvitra.diary.appcore.presentation.screen.detailItem

/**
 * The flag goes, inverted, to the timeline's toggleSort and to ToUpdateSort, which both take a
 * descending flag.
 */
data class ChangeTimelineSortEvent(val dateCreatedAscending: Boolean): DetailItemEvent()
