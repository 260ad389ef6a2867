/*
 * Converts file entities to and from their stored rows. Writing always produces the newest layout:
 * organizers are split into places and the rest, file data and file manager info become serialized
 * strings, the type becomes an int, and the extension is taken from the title. Reading picks a
 * path by the stored schema number. Rows at schema 8 or below pass through schema 8, then 9, then
 * 10. Schema 9 rows pass through 9 to 10, and schema 10 rows are built directly.
 */
package data.storingEntity

import serializable.getIntValue
import entity.JIFile
import entity.support.FileData
import entity.type

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase

import serializable.FileDataSerializable
import serializable.FileManagerInfoSerializable
import serializable.intValue
import serializable.toSerializable

import utils.filterOutPlaces
import utils.getExtensionOrNull
import utils.getPlaces

import value.FileManagerInfo
import value.FolderPath
import value.JIFileType

/**
 * Any extension found in the title is lowercased before storing, so "PDF" is kept as "pdf". A
 * title without one stores null.
 */
fun JIFile.toStoringData(): JIFileStoringData {
    return JIFileStoringData(
        id,
        metaData.toStoringEntityMetaData(JIFileModel),
        title,
        swatch,
        order,
        null,
        thumbnail,
        null,
        organizers.filterOutPlaces(),
        organizers.getPlaces(),
        archived,
        null,
        null,
        null,
        data.toSerializable().stringify(),
        type.getIntValue(),
        folder?.stringValue,
        title.getExtensionOrNull()?.lowercase(),
        fileManagerInfo?.toSerializable()?.stringify()
    )
}

// Older schemas are migrated step by step up to the current one.
fun JIFileStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): JIFile {
    // Any schema above 10, or below 0, reaches the else branch and throws.
    return when (metaData.schema) {
        in 0..8 -> {
            // Old rows may lack an asset, which then becomes the literal "empty" asset. The
            // encryption flag is not read from these rows. It comes from the caller instead.
            JIFileSchema8(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                swatch = swatches,
                order = order,
                asset = FileData.Managed.Asset(asset ?: "empty"),
                thumbnail = thumbnail,
                migrationData = migrationData
            ).toSchema9(encryptionShouldEncrypt).toSchema10()
        }
        9 -> {
             // fileData must be present from schema 9 on, because the !! throws on a null column.
             JIFileSchema9(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                swatch = swatches,
                order = order,
                archived = archived ?: false,
                type = JIFileType.fromIntValue(type),
                data = parse(FileDataSerializable.serializer(), fileData!!).toFileData(),
                organizers = organizers,
                thumbnail = thumbnail,
                folder = folder?.let { FolderPath.fromStringValue(it) }
            ).toSchema10()
        }
        // A null fileManagerInfo column stays null. Otherwise it is parsed and converted.
        10 -> JIFile(
            id = id,
            metaData = metaData.toEntityMetaData(),
            title = title,
            swatch = swatches,
            order = order,
            organizers = organizers,
            thumbnail = thumbnail,
            data = parse(FileDataSerializable.serializer(), fileData!!).toFileData(),
            archived = archived ?: false,
            fileManagerInfo = fileManagerInfo
                ?.let { parse(FileManagerInfoSerializable.serializer(), it) }
                ?.toFileManagerInfo()
        )
        else -> throw IllegalArgumentException("schema ${metaData.schema} is not supported")
    }
}

/**
 * Schema 8 has no organizers, archive flag, file type or folder, so these take fixed defaults.
 * dateTaken, group and migrationData are dropped here.
 */
private fun JIFileSchema8.toSchema9(encryptionShouldEncrypt: Boolean): JIFileSchema9 {
    return JIFileSchema9(
        id = id,
        metaData = metaData.copy(encryption = encryptionShouldEncrypt),
        title = title,
        swatch = swatch,
        order = order,
        organizers = listOf(),
        archived = false,
        data = asset,
        thumbnail = thumbnail,
        type = JIFileType.NotInFileManager,
        folder = null
    )
}

/**
 * type and folder are merged into one optional fileManagerInfo. InFileManager keeps its folder,
 * which may be null, and NotInFileManager yields no info at all.
 */
fun JIFileSchema9.toSchema10(): JIFile {
    return JIFile(
        id = id,
        metaData = metaData,
        title = title,
        swatch = swatch,
        order = order,
        organizers = organizers,
        data = data,
        thumbnail = thumbnail,
        fileManagerInfo = when(type) {
            is JIFileType.NotInFileManager -> null
            is JIFileType.InFileManager -> FileManagerInfo(folder)
        },
        archived = archived
    )
}
