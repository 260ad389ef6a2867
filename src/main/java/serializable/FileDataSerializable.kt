/*
 * Maps the FileData variants SVG, Asset and Cloud to and from a flat serializable record tagged by
 * an integer code taken from the variant's class: 0, 1 or 2. Only that variant's fields are
 * filled; the others stay null.
 */
package serializable

import entity.support.FileData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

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
     * A tag whose required field is null fails at the !! with NullPointerException; an unknown tag
     * such as 3 throws IllegalArgumentException.
     */
    fun toFileData(): FileData =
            when (type) {
                FileData.Managed.SVG::class.intValue -> {
                    FileData.Managed.SVG(svg!!)
                }
                FileData.Managed.Asset::class.intValue -> {
                    FileData.Managed.Asset(asset!!)
                }
                FileData.Cloud::class.intValue -> {
                    FileData.Cloud(url!!, fileLength)
                }
                else -> throw IllegalArgumentException("MediaResourceSerializable toMediaResource with type $type")
            }
}

fun FileData.toSerializable(): FileDataSerializable = when (this) {
    is FileData.Managed.SVG -> FileDataSerializable(FileData.Managed.SVG::class.intValue, svg)
    is FileData.Managed.Asset -> FileDataSerializable(FileData.Managed.Asset::class.intValue, asset = asset)
    is FileData.Cloud -> FileDataSerializable(FileData.Cloud::class.intValue, url = url, fileLength = fileLength)
}

val FileData.intValue: Int
    get() = this::class.intValue

/**
 * Any other FileData class throws IllegalArgumentException, so a new variant needs a code here and
 * a branch in both conversions.
 */
val <T : FileData> KClass<T>.intValue: Int
    get() = when (this) {
        FileData.Managed.SVG::class -> 0
        FileData.Managed.Asset::class -> 1
        FileData.Cloud::class -> 2
        else -> throw IllegalArgumentException()
    }
