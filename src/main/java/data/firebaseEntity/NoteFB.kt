/*
 * Converts a note between its Firebase form, NoteFB, and NoteStoringData in both directions.
 * toStoringData reads NoteFB with a Decryptor, and toNoteFB builds NoteFB with an Encryptor. Both
 * pass text fields through FirebaseHelper or EntityMapper, keyed on this entity, and handle the
 * label maps, media maps and body list. viewConfig, titleWidth and folder are copied unchanged
 * both ways.
 */
package data.firebaseEntity

import data.storingEntity.NoteStoringData
import entity.EntityFB
import entity.Note
import entity.OrganizableFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toItems
import org.welvitra.diary.core.data.toKeys
import serializable.BodyItemStoringDataSerializable
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable
import utils.filterOfModelToFBMap
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems

/**
 * Every property has a default, so kotlinx.serialization can decode a record with missing keys.
 * For example, a record without an id decodes with id "empty", and a record without type decodes
 * with NoteType's default int.
 */
@Serializable
data class NoteFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        override val progresses: Map<String, Boolean?>? = null,
        override val activities: Map<String, Boolean?>? = null,
        override val tags: Map<String, Boolean?>? = null,
        override val categories: Map<String, Boolean?>? = null,
        override val people: Map<String, Boolean?>? = null,
        override val otherOrganizers: Map<String, Boolean?>? = null,
        override val places: Map<String, Boolean?>? = null,
        val photos: Map<String, Boolean?>? = null,
        val videos: Map<String, Boolean?>? = null,
        val swatches: String? = null,
        val order: Double = 0.0,
        val archived: Boolean = false,
        val visibility: Int = Visibility.defaultValue().intValue,
        val type: Int = NoteType.defaultValue().intValue,
        val pinned: Boolean = false,
        val withCheckboxes: Boolean = true,
        val body: List<BodyItemStoringDataSerializable>? = null,
        val text: String? = null,
        val properties: String? = null,
        val viewConfig: String? = null,
        val attachments: String? = null,
        val titleWidth: Int? = null,
        val folder: String? = null
) : EntityFB<Note>, OrganizableFB<Note> {
    // @Transient keeps "notes" out of the serialized JSON, so it is never written into the stored
    // record.
    @Transient
    override val modelType = "notes"

    // Null photos or videos maps become empty before conversion. topMedias lists the photo items
    // first, then the video items. The stored ints for visibility and type are turned back into
    // enums with fromIntValueOrDefault.
    override fun toStoringData(decryptor: Decryptor): NoteStoringData {
        // The body comes from FirebaseHelper.getBody, which gets the text (or "" when null), the
        // body list (or empty when null), the schema and 0. A null properties or attachments value
        // is passed to the OrNull variant and is not replaced.
        return NoteStoringData(
                id = id,
                metaData = this.getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                labels = getLabels(),
                places = places.toKeys(),
                topMedias = (photos ?: emptyMap()).toItems(JIFileModel) + (videos ?: emptyMap()).toItems(VideoModel),
                swatches = swatches?.let { Swatch.parse(it) },
                order = order,
                archived = archived,
                visibility = Visibility.fromIntValueOrDefault(visibility),
                type = NoteType.fromIntValueOrDefault(type),
                pinned = pinned,
                withCheckboxes = withCheckboxes,
                body = FirebaseHelper.getBody(text ?: "", body ?: emptyList(), this, decryptor, schema, 0),
                properties = FirebaseHelper.decryptIfNeededOrNull(properties, this, decryptor),
                viewConfig = viewConfig,
                attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor),
                titleWidth = titleWidth,
                folder = folder
        )
    }

    // A null json argument falls back to JSON_NO_EXPLICIT_NULL, so callers that pass nothing get
    // that configuration.
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}

/**
 * Each date is written twice, once as withTzMillis and once as noTzMillis. The labels list is
 * split by getProjects, getActivities, getLabels, getAreas, getPeople and getOtherOrganizers into
 * progresses, activities, tags, categories, people and otherOrganizers. topMedias is split by
 * model into photos and videos, and an empty result becomes null rather than an empty map. Body
 * items receive the encryptor only when metaData.encryption is true, otherwise null. properties
 * and attachments are encrypted only when non-null.
 */
fun NoteStoringData.toNoteFB(encryptor: Encryptor) = NoteFB(
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    progresses = labels.getProjects().toFBMap(),
    activities = labels.getActivities().toFBMap(),
    tags = labels.getLabels().toFBMap(),
    categories = labels.getAreas().toFBMap(),
    people = labels.getPeople().toFBMap(),
    otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
    places = places.toFBMap(),
    photos = topMedias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
    videos = topMedias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
    swatches = swatches?.asString(),
    order = order,
    archived = archived,
    visibility = visibility.intValue,
    type = type.intValue,
    pinned = pinned,
    withCheckboxes = withCheckboxes,
    body = body.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
    properties = properties?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    viewConfig = viewConfig,
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    titleWidth = titleWidth,
    folder = folder
)
