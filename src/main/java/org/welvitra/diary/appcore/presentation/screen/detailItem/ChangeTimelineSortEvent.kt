package org.welvitra.diary.appcore.presentation.screen.detailItem

/**
 * The flag goes to the timeline's toggleSort and is echoed back as ToUpdateSort.
 */
data class ChangeTimelineSortEvent(val dateCreatedAscending: Boolean): DetailItemEvent()
