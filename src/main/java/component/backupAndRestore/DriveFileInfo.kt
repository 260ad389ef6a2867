package component.backupAndRestore

/**
 * This class is used to hold information about a remote Drive file.
 *
 * @property driveId A string that holds the ID of the file.
 * @property fileSize A long that holds the size of the file in bytes.
 */
data class DriveFileInfo(
	val fileSize: Long,
	val driveId: String,
)
