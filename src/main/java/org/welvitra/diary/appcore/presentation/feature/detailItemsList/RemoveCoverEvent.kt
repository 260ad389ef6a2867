/*
 * Event asking to remove the given photo as the cover of an item that has a cover.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.appcore.entity.Photo

data class RemoveCoverEvent(val item: HasCover, val photo: Photo) : DetailItemsListEvent()
