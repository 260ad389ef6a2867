package serializable

import entity.support.FileData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class FileDataSerializable(
        val type: Int,
        val svg: String? = null,
        val asset: String? = null,
        val url: String? = null,
        val fileLength: Long? = null
) {
    fun stringify() = stringify(JSON, serializer(), this)

    /**
     * The type must equal one class's getIntValue, and that variant's field must be non-null, or
     * !! throws. Any other type throws IllegalArgumentException.
     */
    fun toFileData(): FileData =
            when (type) {
                FileData.Managed.SVG::class.getIntValue() -> {
                    FileData.Managed.SVG(svg!!)
                }
                FileData.Managed.Asset::class.getIntValue() -> {
                    FileData.Managed.Asset(asset!!)
                }
                FileData.Cloud::class.getIntValue() -> {
                    // Only url is required here; fileLength may stay null.
                    FileData.Cloud(url!!, fileLength)
                }
                else -> throw IllegalArgumentException("MediaResourceSerializable toMediaResource with type $type")
            }
}
