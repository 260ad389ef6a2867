/*
 * Holds a remote file's size and drive id, as returned by a remote search.
 */
package org.welvitra.diary.data.repository.photo.storage

class DriveFileInfo (
        val fileSize: Long,
        val driveId: String
)
