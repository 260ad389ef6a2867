/*
 * Pairs a device photo's file provider with an optional thumbnail file, convertible to PhotoInfo.
 */
package org.welvitra.diary.core.component

import java.io.File

import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.PhotoInfo

data class DevicePhoto(val file: FileProvider, val thumbnail: File?) {

    /**
     * Only the file goes into PhotoInfo; the thumbnail is dropped.
     */
    fun toPhotoInfo(): PhotoInfo = PhotoInfo(file)
}
