/*
 * Stores a PDF font choice as a type code plus an optional font and rebuilds the matching
 * PDFFontOption from that code; any code other than 0 or 1 throws IllegalArgumentException.
 */
package serializable

import component.pdf.PDFFontOption
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PDFFontOptionSerializable (
        val type: Int,
        val font: DownloadableFontSerializable? = null
) {
    fun stringify() = JSON.stringify(PDFFontOptionSerializable.serializer(), this)
    fun toPDFFontOption(): PDFFontOption = when (type) {
        0 -> PDFFontOption.Default
        // Type 1 needs font to be set: a null font throws NullPointerException here.
        1 -> PDFFontOption.Download(font?.toDownloadableFont()!!)
        else -> throw IllegalArgumentException("PDFFontOptionSerializable" + " toPDFFontOption with type " + type)
    }

}
