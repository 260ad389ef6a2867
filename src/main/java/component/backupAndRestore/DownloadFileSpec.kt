/*
 * Pairs a remote resource ID with the local file to write.
 */
package component.backupAndRestore

import java.io.File
import value.RemoteStorageId

data class DownloadFileSpec(
	val fileToWrite: File,
	val resourceId: RemoteStorageId
)
