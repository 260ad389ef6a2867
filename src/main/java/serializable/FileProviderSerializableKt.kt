/*
 * Maps each FileProvider variant to its integer type code and sets only that variant's fields,
 * mirroring toFileProvider. A TempFile, for example, becomes type 3 with tempFile and
 * originalFileName set.
 */
@file:JvmName("FileProviderSerializableKt")

package serializable

import org.welvitra.diary.core.data.FileProvider

fun FileProvider.toSerializable(): FileProviderSerializable {
    return when(this) {
        is FileProvider.LocalFile -> FileProviderSerializable(0, file = file.toSerializable())
        is FileProvider.IOSPHAsset -> FileProviderSerializable(1, identifier = identifier)
        is FileProvider.AndroidUri -> FileProviderSerializable(2, uri = uri)
        is FileProvider.TempFile -> FileProviderSerializable(3, tempFile = tempFile.toSerializable(), originalFileName = originalFileName)
    }
}
