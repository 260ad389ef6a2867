package org.welvitra.diary.data.repository.photo.storage

import java.io.File

abstract class DownloadFileResult {
    /**
     * Success depends only on file, and its setter is protected, so only subclasses can set it.
     */
    val isSuccess: Boolean get() = file != null
    var file: File? = null
        protected set
}
