/*
 * A Throwable whose message puts the upload URL, error code and message on separate lines.
 */
package org.welvitra.diary.core.component.drive

class GoogleDriveUploadFileException(uploadUrl: String, errorCode: Int, message: String) :
    Throwable(
        message = "for url: $uploadUrl " +
                "\nerrorCode: $errorCode " +
                "\nmessage: $message"
    )
