/*
 * Results emitted while observing unsynced photos: GotData holds three photo lists, and Updated
 * holds no data.
 */
package org.welvitra.diary.data.repository.photo

import org.welvitra.diary.models.Photo

sealed class PhotosDataUpdate {
    class GotData(val waitForWifi: List<Photo>, val waitForDrive: List<Photo>, val failToSync: List<Photo>): PhotosDataUpdate()
    class Updated: PhotosDataUpdate()
}
