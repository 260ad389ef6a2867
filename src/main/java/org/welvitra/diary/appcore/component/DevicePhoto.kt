/*
 * A photo file on the device, plus an optional cached copy. Conversion to PhotoInfo wraps only the
 * main file.
 */
package org.welvitra.diary.appcore.component

import java.io.File
import org.welvitra.diary.appcore.component.file.SimpleFileProvider
import org.welvitra.diary.appcore.data.photo.PhotoInfo

data class DevicePhoto (val file: File,
                        val cachedFile: File?
) {

    fun toPhotoInfo(): PhotoInfo = PhotoInfo(SimpleFileProvider(file))
}
