/*
 * Search error whose message lists file name, code and text per line.
 */
package org.welvitra.diary.core.component.drive

class GoogleDriveSearchFileException(fileName: String, errorCode: Int, message: String): Throwable(
        "for fileName: $fileName \nerrorCode: $errorCode \nmessage: $message"
)
