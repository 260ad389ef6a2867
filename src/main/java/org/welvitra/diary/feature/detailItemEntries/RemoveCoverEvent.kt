/*
 * A DetailItemEntriesEvent carrying the whole Photo, compared by value as a data class.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.entity.Photo

data class RemoveCoverEvent(val photo: Photo): DetailItemEntriesEvent()
