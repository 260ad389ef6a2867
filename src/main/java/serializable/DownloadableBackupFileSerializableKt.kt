/*
 * Converts a DownloadableBackupFile into its serializable mirror by copying the same four fields
 * in the same order.
 */
@file:JvmName("DownloadableBackupFileSerializableKt")

package serializable

import component.sync.DownloadableBackupFile

fun DownloadableBackupFile.toSerializable(): DownloadableBackupFileSerializable {
    return DownloadableBackupFileSerializable(zipName, extractedName, entityCount, link)
}
