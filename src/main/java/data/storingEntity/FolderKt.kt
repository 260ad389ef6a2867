/*
 * Converts folders between entity and storing forms. toStoringData splits organizers into
 * non-place labels and place strings and flattens the parent path to its string value. toEntity
 * reverses this, choosing the Folder subtype from the stored int type and rejoining organizers
 * through getOrganizers.
 */
@file:JvmName("FolderKt")

package data.storingEntity

import entity.Folder
import entity.type
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.core.data.LocalDatabase
import serializable.getIntValue
import utils.filterOutPlaces
import utils.getPlaces
import value.FolderPath
import value.FolderType

fun FolderStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Folder {
    // The stored int only picks the subtype; both branches fill identical fields, and a null
    // parent stays null.
    return when (FolderType.fromIntValue(type)) {
        FolderType.Note -> Folder.Note(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                organizers = getOrganizers(),
                parent = parent?.let { FolderPath.fromStringValue(it) }
        )
        FolderType.File -> Folder.File(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                organizers = getOrganizers(),
                parent = parent?.let { FolderPath.fromStringValue(it) }
        )
    }

}

fun Folder.toStoringData(): FolderStoringData {
    return FolderStoringData(id, metaData.toStoringEntityMetaData(FolderModel), title, organizers.filterOutPlaces(), organizers.getPlaces(), parent?.stringValue, getIntValue(type))
}
