/*
 * Event pairing an item that can take a cover with the photo info to use as its cover.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.HasCover

data class SetCoverEvent(val item: HasCover, val photo: PhotoInfo) : DetailItemsListEvent()
