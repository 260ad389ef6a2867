/*
 * Event subtype wrapping a Photo entity, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.appcore.entity.Photo

data class RemoveCoverEvent(val photo: Photo): DetailItemEntriesEvent()
