/*
 * Screen event pairing a detail item with the new title it should get.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.core.entity.DetailItem

data class RenameEvent(val newTitle: String, val detailItem: DetailItem): DetailItemsListScreenEvent()
