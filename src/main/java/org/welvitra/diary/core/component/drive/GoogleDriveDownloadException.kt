/*
 * Throwable whose message combines the drive id with the given message text.
 */
package org.welvitra.diary.core.component.drive

class GoogleDriveDownloadException(driveId: String, message: String): Throwable("for driveId: $driveId with message: $message")
