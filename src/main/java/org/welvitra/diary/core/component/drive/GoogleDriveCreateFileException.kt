/*
 * Throwable whose message joins the file name, error code and message text.
 */
package org.welvitra.diary.core.component.drive

class GoogleDriveCreateFileException(fileName: String, errorCode: Int, message: String) : Throwable(
    "for file with name: $fileName, errorCode: $errorCode , message: $message"
)
