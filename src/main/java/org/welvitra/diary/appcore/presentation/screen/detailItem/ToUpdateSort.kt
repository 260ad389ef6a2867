package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.Result

/**
 * Result with the sort flag that DetailItemViewState.updateSort stores; true means date-created
 * descending.
 */
data class ToUpdateSort(val dateCreatedDescending: Boolean): Result()
