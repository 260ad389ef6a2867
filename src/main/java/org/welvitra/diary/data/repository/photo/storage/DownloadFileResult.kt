package org.welvitra.diary.data.repository.photo.storage

import java.io.File

abstract class DownloadFileResult {
    /**
     * Success depends only on file, and its setter is private, so subclasses cannot set it.
     */
    val isSuccess: Boolean get() = file != null
    var file: File? = null
        private set
}
