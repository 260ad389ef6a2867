/*
 * Bundles an optional swatch and thumbnail file with the original title.
 */
package operation.jiFile

import java.io.File
import org.welvitra.diary.appcore.entity.support.Swatch

internal data class ProcessThumbnailResult(val swatch: Swatch?, val thumbnail: File?, val originalTitle: String)
