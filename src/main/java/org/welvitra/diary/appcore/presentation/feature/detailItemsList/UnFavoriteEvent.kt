/*
 * Event carrying the detail item whose favorite mark should be removed.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.DetailItem

data class UnFavoriteEvent(val container: DetailItem) : DetailItemsListEvent()
