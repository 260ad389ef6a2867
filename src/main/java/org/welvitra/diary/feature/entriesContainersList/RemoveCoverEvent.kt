/*
 * Event carrying a container id and the Photo to remove as its cover.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.models.Photo

data class RemoveCoverEvent(val id: String,
                            val photo: Photo
): BaseEntriesContainersListEvent()
