/*
 * Holds a remote file's byte size together with its drive identifier.
 */
package org.welvitra.diary.appcore.data.photo

class DriveFileInfo(val fileSize: Long, val driveId: String)
