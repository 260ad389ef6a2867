/*
 * Event wrapping one DetailItem, stored under the name container.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.DetailItem

data class UnarchiveEvent(val container: DetailItem) : DetailItemsListEvent()
