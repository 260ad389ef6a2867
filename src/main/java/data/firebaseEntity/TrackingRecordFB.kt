/*
 * Maps a tracking record between its storing form and the serializable Firebase record. The writer
 * splits topMedias into a photos map filtered by JIFileModel and a videos map filtered by
 * VideoModel. It also passes title, sections, text note and attachments through EntityMapper with
 * the storing data as context, and stores the tracker id unchanged. toStoringData decrypts the
 * same fields and joins the two media maps again.
 */
package data.firebaseEntity

import data.storingEntity.TrackingRecordStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.data.toTrackingSectionSerializableList
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.TrackingRecord
import org.welvitra.diary.core.data.toItems
import serializable.TrackingSectionSerializable
import org.welvitra.diary.core.data.toTrackingSectionList

/**
 * An empty photo or video map is stored as null rather than as an empty map; toStoringData treats
 * null as empty. Arguments are positional and must follow the TrackingRecordFB declaration order.
 */
fun TrackingRecordStoringData.toTrackingRecordFB(encryptor: Encryptor): TrackingRecordFB {
    return TrackingRecordFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            topMedias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
            topMedias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
            tracker,
            sections.toTrackingSectionSerializableList(this, encryptor),
            textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}

/**
 * Firebase form of a tracking record, the fields toTrackingRecordFB writes in its order.
 */
@Serializable
data class TrackingRecordFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val photos: Map<String, Boolean?>? = null,
        val videos: Map<String, Boolean?>? = null,
        val tracker: String = "",
        val sections: List<TrackingSectionSerializable> = emptyList(),
        val textNote: String? = null,
        val attachments: String? = null
) : EntityFB<TrackingRecord> {
    @Transient
    override val modelType: String = "trackingRecords"

    /**
     * topMedias is rebuilt as all photos followed by all videos, so a mixed order is not kept. For
     * example, a list written as video v1 then photo p1 reads back as p1 then v1. textNote and
     * attachments stay null when absent instead of going through the decryptor.
     */
    override fun toStoringData(decryptor: Decryptor): TrackingRecordStoringData = TrackingRecordStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            topMedias = (photos ?: emptyMap()).toItems(JIFileModel) + (videos ?: emptyMap()).toItems(VideoModel),
            tracker = tracker,
            sections = sections.toTrackingSectionList(this, decryptor),
            textNote = FirebaseHelper.decryptIfNeededOrNull(textNote, this, decryptor),
            attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor)
    )

    /**
     * Uses the caller's Json configuration, or JSON_NO_EXPLICIT_NULL when null is passed, with the
     * generated serializer.
     */
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
