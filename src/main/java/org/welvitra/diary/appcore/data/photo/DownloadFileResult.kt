/*
 * Base for download outcomes, where success means a subclass supplied a non-null file.
 */
package org.welvitra.diary.appcore.data.photo

import java.io.File

abstract class DownloadFileResult {
    val isSuccess: Boolean get() = file != null
    open val file: File? = null
}
