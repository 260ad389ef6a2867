/*
 * Converts the photo and, when present, the file; a null file stays null.
 */
@file:JvmName("RDPhotoWithFileKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.photo.PhotoWithFile

fun PhotoWithFile.toRD() =
    RDPhotoWithFile(
        photo.toRD(),
        file?.toRD()
    )
