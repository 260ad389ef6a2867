package serializable

import component.pdf.DownloadableFont
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DownloadableFontSerializable(
        val type: Int
) {

    fun stringify() = stringify(JSON, serializer(), this)

    fun toDownloadableFont(): DownloadableFont {
        // The codes must match toSerializable: 0 gives ArialUnicodeMS and 1 gives Arabic, while
        // any other value, such as 2, throws.
        return when (type) {
            0 -> DownloadableFont.ArialUnicodeMS
            1 -> DownloadableFont.Arabic
            else -> {
                throw IllegalArgumentException("DownloadableFontSerializable toDownloadableFont with type $type")
            }
        }
    }
}
