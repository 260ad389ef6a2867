/*
 * Screen event pairing the replacement title with the DetailItem it renames.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.core.entity.DetailItem

data class RenameEvent(val newTitle:String, val detailItem: DetailItem) : DetailItemsListScreenEvent()
