/*
 * Event carrying a photo id and the position of the list item it goes with.
 */
package org.welvitra.diary.feature.entriesContainersList

data class DownloadPhoto(val photoId: String,
                         val itemPosition: Int
): BaseEntriesContainersListEvent()
