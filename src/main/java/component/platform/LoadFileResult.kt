/*
 * Result of loading a file: the local File, plus EXIF data and an original name, either of which
 * may be null.
 */
package component.platform

import java.io.File
import org.welvitra.diary.core.data.repository.ExifInfo

data class LoadFileResult(val file: File, val exif: ExifInfo?, val originalName: String?)
