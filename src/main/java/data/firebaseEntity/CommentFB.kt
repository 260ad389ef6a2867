/*
 * Maps a comment between CommentStoringData and the Firebase record CommentFB. Going out, the
 * title and the text are encrypted through EntityMapper when needed. The mood is reduced to its
 * int value, and each link to another entity becomes a map through toFBMap. Coming back,
 * toStoringData decrypts the title and text, rebuilds the mood through Mood.fromIntValue and turns
 * the feels map into keys. Each link becomes the first key of its map, or null when the map is
 * null or empty. When a map holds several keys, only the one it yields first survives the read.
 */
package data.firebaseEntity

import data.storingEntity.CommentStoringData
import entity.Comment
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.toFBMap
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.core.data.toKeys
import entity.MoodAndFeels
import entity.support.mood.Mood

/**
 * Here the cast is to EntityStoringData<Comment> rather than the star form the other mappers use.
 * The text is encrypted only when present, so a null text stays null. With no moodAndFeels,
 * moodValue is null, and feelsValue is built from an empty list rather than skipped. The seven
 * links are each converted separately with toFBMap. On the way back, a link stored as a map such
 * as {id: true} returns as that id.
 */
fun CommentStoringData.toCommentFB(encryptor: Encryptor): CommentFB {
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

/**
 * Firebase form of a comment. Each linked entity is a one-key map (toFBMap); the mood is stored by
 * its int value and the feels as a map of ids.
 */
@Serializable
data class CommentFB(
        override val id: String = "empty",
        val createdTimestamp: Long = 0,
        val createdTimestampTz: Long = 0,
        val lastChangedTimestamp: Long = 0,
        val lastChangedTimestampTz: Long = 0,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val moodValue: Int? = null,
        val feelsValue: Map<String, Boolean>? = null,
        val text: String? = null,
        val note: Map<String, Boolean>? = null,
        val entry: Map<String, Boolean>? = null,
        val todoSection: Map<String, Boolean>? = null,
        val habitRecord: Map<String, Boolean>? = null,
        val taskInstance: Map<String, Boolean>? = null,
        val trackingRecord: Map<String, Boolean>? = null,
        val task: Map<String, Boolean>? = null
) : EntityFB<Comment> {
    @Transient
    override val modelType: String = CommentModel.modelType
    /**
     * The main dates read the Tz millis and the nullable no-timezone dates read the plain millis.
     * A record without these fields yields 0 for both.
     */
    override val dateCreated: Long get() = createdTimestampTz
    override val dateCreatedNoTz: Long? get() = createdTimestamp
    override val dateLastChanged: Long get() = lastChangedTimestampTz
    override val dateLastChangedNoTz: Long? get() = lastChangedTimestamp

    /**
     * Without a stored mood there are no moodAndFeels, whatever feels were stored.
     */
    override fun toStoringData(decryptor: Decryptor): CommentStoringData = CommentStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            moodAndFeels = Mood.fromIntValue(moodValue)?.let { MoodAndFeels(it, feelsValue.toKeys()) },
            text = FirebaseHelper.decryptIfNeededOrNull(text, this, decryptor),
            note = note?.keys?.firstOrNull(),
            entry = entry?.keys?.firstOrNull(),
            todoSection = todoSection?.keys?.firstOrNull(),
            habitRecord = habitRecord?.keys?.firstOrNull(),
            taskInstance = taskInstance?.keys?.firstOrNull(),
            trackingRecord = trackingRecord?.keys?.firstOrNull(),
            task = task?.keys?.firstOrNull()
    )

    /**
     * Falls back to JSON_NO_EXPLICIT_NULL when no Json is passed and encodes with the generated
     * serializer().
     */
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
