/*
 * Throwable whose message puts the drive id, error code and message text on three
 * newline-separated lines.
 */
package org.welvitra.diary.core.component.drive

class GoogleDriveDeleteFileException(driveId: String, errorCode: Int, message: String): Throwable(
    "for driveId: $driveId \n" +
        "errorCode: $errorCode \n" +
        "message: $message"
)
