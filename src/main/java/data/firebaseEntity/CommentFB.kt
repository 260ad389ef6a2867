package data.firebaseEntity

import data.storingEntity.CommentStoringData
import entity.Comment
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.toFBMap

/**
 * Maps a comment to its Firebase form. Title and text go through encryptIfNeeded, and each linked
 * entity is stored through toFBMap.
 */
fun CommentStoringData.toCommentFB(encryptor: Encryptor): CommentFB {
    // With no moodAndFeels, moodValue is null but feelsValue is still built from an empty list. A
    // null text stays null and skips encryption.
    return CommentFB(
            id = id,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<Comment>, encryptor),
            moodValue = moodAndFeels?.mood?.intValue,
            feelsValue = (moodAndFeels?.feels ?: emptyList()).toFBMap(),
            text = text?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Comment>, encryptor)},
            note = note.toFBMap(),
            entry = entry.toFBMap(),
            todoSection = todoSection.toFBMap(),
            habitRecord = habitRecord.toFBMap(),
            taskInstance = taskInstance.toFBMap(),
            trackingRecord = trackingRecord.toFBMap(),
            task = task.toFBMap()
    )
}
