/*
 * Platform-facing contract for backup folders and files, network state, locale and time-format
 * flags, and a device id. getPhotoFile may return null, while getPhotoFileUnchecked always returns
 * a File.
 */
package org.welvitra.diary.appcore.component

import java.io.File

interface Environment{
    val isRtl: Boolean
    val backupFolder: File
    val backupXmlFolder: File
    val backupXmlFiles: Iterable<File>
    val backupPhotosFolder: File
    val backupEntriesFolder: File

    val onWifi: Boolean
    val hasInternet: Boolean
    val is12HourFormat: Boolean

    val canDisplayWebp: Boolean

    val deviceId: String

    fun getPhotoFile(title: String): File?
    fun getPhotoFileUnchecked(title: String): File
    fun getBackupFile(fileName: String): File
    fun getDownloadFolderFile(fileName: String): File
}
