/*
 * Event carrying the detail item to mark as a favorite in the list.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.DetailItem

data class MarkAsFavoriteEvent(val container: DetailItem): DetailItemsListEvent()
