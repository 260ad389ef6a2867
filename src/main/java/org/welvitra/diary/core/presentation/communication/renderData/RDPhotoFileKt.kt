/*
 * Converts a MediaFile to render data by converting its file and fileType separately.
 */
@file:JvmName("RDPhotoFileKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.data.MediaFile

fun MediaFile.toRD(): RDPhotoFile {
    return RDPhotoFile(file.toRD(), fileType.toRD())
}
