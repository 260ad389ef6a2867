/*
 * Builds a DeviceFileInfo from a FileProvider. File-backed providers use their file name as id,
 * and the others use their identifier or uri. Thumbnail and extension stay null, so the extension
 * is later derived from the name.
 */
@file:JvmName("DeviceFileInfoKt")

package org.welvitra.diary.core.component

import common.name_
import java.io.File
import org.welvitra.diary.core.data.FileProvider

fun FileProvider.asDeviceFileInfo(): DeviceFileInfo = DeviceFileInfo(
        id = when (this) {
            is FileProvider.LocalFile -> this.file.name_
            is FileProvider.IOSPHAsset -> this.identifier
            is FileProvider.AndroidUri -> this.uri
            is FileProvider.TempFile -> this.tempFile.name_
        },
        fileProvider = this,
        thumbnail = null,
        extension = null,
        title = when (this) {
            is FileProvider.LocalFile -> this.file.name_
            is FileProvider.TempFile -> this.tempFile.name_
            else -> null
        }
)

fun File.toFileProvider(): FileProvider = FileProvider.LocalFile(this)
