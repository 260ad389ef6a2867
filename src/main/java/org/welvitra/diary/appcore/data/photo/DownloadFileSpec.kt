/*
 * Pairs a remote resource identifier with the local file its download is written to.
 */
package org.welvitra.diary.appcore.data.photo

import java.io.File

data class DownloadFileSpec (
        val fileToWrite: File,
        val resourceId: String
)
