/*
 * Pairs a photo with the popup menu resource its row offers, so the detail view holder can inflate
 * the matching upload, reupload or delete choices.
 */
package org.welvitra.diary.feature.adapter.photo

import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.Photo

sealed class PhotoAction(val photo: Photo, val menuRes: Int) {
    class UploadAndDelete(photo: Photo): PhotoAction(photo, R.menu.photos_sync_detail_menu_upload_and_delete)
    class ReuploadAndDelete(photo: Photo): PhotoAction(photo, R.menu.photos_sync_detail_menu_reupload_and_delete)
}
