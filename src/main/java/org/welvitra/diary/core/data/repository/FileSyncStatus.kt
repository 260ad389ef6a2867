/*
 * Closed set of file sync outcomes; only Uploaded carries a drive ID.
 */
package org.welvitra.diary.core.data.repository

sealed class FileSyncStatus {
    class NoRemoteFile: FileSyncStatus()
    class RemoteFileBroken: FileSyncStatus()
    class Uploaded(val driveId: String) : FileSyncStatus()
}
