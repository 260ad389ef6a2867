/*
 * Converts a UI not-synced photo to render data, converting the photo and copying the uploading
 * flag.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.photo.UINotSyncPhoto

fun UINotSyncPhoto.toRD(): RDUINotSyncPhoto {
    return RDUINotSyncPhoto(notSyncedPhoto.toRD(), isUploading)
}
