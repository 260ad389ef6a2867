package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.appcore.entity.DetailItem

/**
 * Built from the "container" param, as the archive and favorite events are.
 */
data class UnarchiveEvent(val container: DetailItem) : DetailItemsListEvent()
