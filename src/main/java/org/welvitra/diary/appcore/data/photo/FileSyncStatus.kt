/*
 * Sealed result of checking a file remotely: uploaded with its drive id, missing, or broken.
 */
package org.welvitra.diary.appcore.data.photo

sealed class FileSyncStatus {
    class Uploaded(val driveId: String): FileSyncStatus()
    class NoRemoteFile: FileSyncStatus()
    class RemoteFileBroken: FileSyncStatus()
}
