/*
 * Data event naming the Photo whose cover is to be removed.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.models.Photo

data class RemoveCoverEvent(val photo: Photo) : BaseEntriesContainerEvent()
