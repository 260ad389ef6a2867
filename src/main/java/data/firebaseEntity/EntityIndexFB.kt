/*
 * Maps an entity index between its stored form and the flat, serializable record kept in Firebase,
 * in both directions. Writing goes through toEntityIndexFB, which encrypts the title when the
 * metadata calls for it, flattens mood and feels, joins stickers into one string and turns
 * date-times into millis or serializable dates. Reading goes through toStoringData, which undoes
 * each of these steps with the matching decryptor and parsers. stringify serializes the record to
 * JSON text.
 */
package data.firebaseEntity

import data.storingEntity.EntityIndexStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.extensionFunction.joinElements

import serializable.toSerializable

import utils.toFBMap
import entity.EntityFB
import entity.EntityIndex
import entity.MoodAndFeels
import entity.getMetaData
import entity.support.mood.Mood
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import serializable.DateTimeDateSerializable

/**
 * Creation and last-change dates are written twice, once as zone-aware millis and once as
 * zone-free millis. createdOn and editedOn keep only the zone-free form. Stickers are joined with
 * "|", so ["a","b"] becomes "a|b". The list comes back unchanged on read only if no sticker
 * contains "|".
 */
fun EntityIndexStoringData.toEntityIndexFB(encryptor: Encryptor) : EntityIndexFB {
    // When moodAndFeels is null, mood is written as null and feels as the map built from an empty
    // list.
    return EntityIndexFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title= EntityMapper.encryptIfNeeded(title, this, encryptor),
            mood=moodAndFeels?.mood?.intValue,
            feels=(moodAndFeels?.feels ?: emptyList()).toFBMap(),
            archived= archived,
            organizers= organizers,
            entityId_= entityId_,
            entityModel= entityModel,
            subType= subType,
            state= state,
            timelineRecord= timelineRecord,
            parent= parent,
            allText= allText,
            createdOn= createdOn?.noTzMillis,
            editedOn= editedOn?.noTzMillis,
            dateOnTimeline= dateOnTimeline?.toSerializable(),
            dateOnPlanner= dateOnPlanner?.toSerializable(),
            dateStarted= dateStarted?.toSerializable(),
            dateEnded= dateEnded?.toSerializable(),
            block= block,
            stickers= stickers?.joinElements("|"),
            color= color,
            priority= priority,
            order= order,
            size= size,
            subType2= subType2
    )
}

/**
 * Fields with defaults fall back to them when missing from decoded data, e.g. id becomes "empty"
 * and dateCreated becomes 0. entityModel and allText have no default, so kotlinx.serialization
 * rejects input that lacks either one.
 */
@Serializable
data class EntityIndexFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val mood: Int? = null,
        val feels: Map<String, Boolean>? = null,
        val archived: Boolean? = null,
        val organizers: String? = null,
        val entityId_: String = "empty",
        val entityModel: String,
        val subType: Int? = null,
        val state: Int? = null,
        val timelineRecord: String? = null,
        val parent: String? = null,
        val allText: String,
        val createdOn: Long? = null,
        val editedOn: Long? = null,
        val dateOnTimeline: DateTimeDateSerializable? = null,
        val dateOnPlanner: DateTimeDateSerializable? = null,
        val dateStarted: DateTimeDateSerializable? = null,
        val dateEnded: DateTimeDateSerializable? = null,
        val block: String? = null,
        val stickers: String? = null,
        val color: String? = null,
        val priority: Int? = null,
        val order: Double? = null,
        val size: Double? = null,
        val subType2: String? = null
): EntityFB<EntityIndex> {
        @Transient
        override val modelType: String = "entityIndexes"

        /**
         * Mood and feels are rebuilt only when mood is non-null, so any stored feels are dropped
         * for a record without a mood. Stickers are split back on "|", reversing the join done in
         * toEntityIndexFB. The title goes through the decryptor only as
         * FirebaseHelper.decryptIfNeeded decides for this record.
         */
        override fun toStoringData(decryptor: Decryptor): EntityIndexStoringData = EntityIndexStoringData(
                id = id,
                metaData = getMetaData(this),
                title = FirebaseHelper.decryptIfNeeded(this.title, this, decryptor),
                moodAndFeels = mood?.let { MoodAndFeels(Mood.fromIntValue(it)!!, feels.toKeys()) },
                archived = archived,
                organizers = organizers,
                entityId_ = entityId_,
                entityModel = entityModel,
                subType = subType,
                state = state,
                timelineRecord = timelineRecord,
                parent = parent,
                allText = allText,
                createdOn = createdOn?.toDateTimeFromNoTzMillis(),
                editedOn = editedOn?.toDateTimeFromNoTzMillis(),
                dateOnTimeline = dateOnTimeline?.toDateTimeDate(),
                dateOnPlanner = dateOnPlanner?.toDateTimeDate(),
                dateStarted = dateStarted?.toDateTimeDate(),
                dateEnded = dateEnded?.toDateTimeDate(),
                block = block,
                stickers = stickers?.splitToMutableElements("|"),
                color = color,
                priority = priority,
                order = order,
                size = size,
                subType2 = subType2
        )

        override fun stringify(json: Json?): String = (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
}
