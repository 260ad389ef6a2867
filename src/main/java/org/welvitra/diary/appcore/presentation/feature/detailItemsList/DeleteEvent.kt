/*
 * Event carrying a single DetailItem for the list to delete.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.DetailItem

data class DeleteEvent(val item: DetailItem): DetailItemsListEvent()
