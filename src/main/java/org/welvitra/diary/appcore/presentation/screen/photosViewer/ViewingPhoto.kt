/*
 * Viewer entry: either a bare non-null File, or a Photo whose File may be null.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import java.io.File
import org.welvitra.diary.appcore.entity.Photo

sealed class ViewingPhoto(val file: File?) {
    class FileOnly(file: File): ViewingPhoto(file)
    class PhotoWithFile(val photo: Photo, file: File?): ViewingPhoto(file)
}
