/*
 * Converts inbox items between the stored record and the domain InboxItem in both directions.
 * toEntity reads the integer type to choose the Text or File variant and parses the stored note
 * string back into rich content. toStoringData flattens the item through toData, encodes its type
 * as an integer and serializes the note to a string.
 */
package data.storingEntity

import serializable.getIntValue
import entity.InboxItem
import entity.entityData.toData
import entity.labels
import entity.places
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase
import serializable.RichContentSerializable
import serializable.intValue
import serializable.toSerializable
import value.InboxItemType

/**
 * A null archived becomes false. The note is null when absent or when parse yields null.
 */
fun InboxItemStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): InboxItem {
    // This local shadows the receiver's integer type, so type in the when below is the enum.
    val type = InboxItemType.fromIntValue(type)
    return when(type) {
        // text!! throws NullPointerException if a Text record has no text.
        InboxItemType.Text -> InboxItem.Text(
                id,
                metaData.toEntityMetaData(),
                organizers,
                archived ?: false,
                note?.let { parse(RichContentSerializable.serializer(), it)?.toRichContent() },
                date,
                timeOfDay,
                text!!
        )
        // files!! throws if a File record's files is null.
        InboxItemType.File -> InboxItem.File(
                id,
                metaData.toEntityMetaData(),
                organizers,
                archived ?: false,
                note?.let { parse(RichContentSerializable.serializer(), it)?.toRichContent() },
                date,
                timeOfDay,
                files!!
        )
    }
}

fun InboxItem.toStoringData(): InboxItemStoringData {
    val data = toData()
    // The title slot is always an empty string. getIntValue produces the integer that fromIntValue
    // reads back in toEntity.
    return InboxItemStoringData(
            id,
            metaData.toStoringEntityMetaData(InboxItemModel),
            "",
            labels,
            places,
            data.archived,
            getIntValue(data.type),
            data.note?.toSerializable()?.stringify(),
            date = data.date,
            timeOfDay = data.timeOfDay,
            text = data.text,
            files = data.files
    )
}
