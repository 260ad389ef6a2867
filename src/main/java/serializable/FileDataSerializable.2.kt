package serializable

import entity.support.FileData
import kotlin.reflect.KClass

/**
 * Adding a FileData subtype also needs a tag below.
 */
fun FileData.toSerializable(): FileDataSerializable = when (this) {
    is FileData.Managed.SVG -> FileDataSerializable(FileData.Managed.SVG::class.intValue, svg)
    is FileData.Managed.Asset -> FileDataSerializable(FileData.Managed.Asset::class.intValue, asset = asset)
    is FileData.Cloud -> FileDataSerializable(FileData.Cloud::class.intValue, url = url, fileLength = fileLength)
}

val FileData.intValue: Int
    get() = this::class.intValue

/**
 * Each number is the type tag written into FileDataSerializable, so values must stay unique and
 * unchanged.
 */
val <T : FileData> KClass<T>.intValue: Int
    get() = when (this) {
        FileData.Managed.SVG::class -> 0
        FileData.Managed.Asset::class -> 1
        FileData.Cloud::class -> 2
        else -> throw IllegalArgumentException()
    }
