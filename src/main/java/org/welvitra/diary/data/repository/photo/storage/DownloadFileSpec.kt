/*
 * Names the remote resource to download and the local file to write it to.
 */
package org.welvitra.diary.data.repository.photo.storage

import java.io.File

data class DownloadFileSpec(
        val fileToWrite: File,
        val resourceId: String
)
