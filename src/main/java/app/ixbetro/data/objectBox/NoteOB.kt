/*
 * Maps notes between NoteStoringData and the ObjectBox entity NoteOB in both directions. toNoteOB
 * flattens the labels into one string column per organizer kind, stores each date as both
 * with-timezone and no-timezone millis, and writes the body as a serialized string.
 * NoteOB.toStoringData reverses this, rebuilding labels through getLabels and choosing how to
 * rebuild the body from the stored schema.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.NoteStoringData
import entity.entityData.asPlainText
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.BodyItemStoringDataSerializable
import serializable.toStoringDataSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects
import entity.EntityOB
import entity.Note
import entity.OrganizableOB
import entity.Organizer
import entity.entityData.BodyItem
import entity.getMetaData
import entity.support.Item
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * longId comes from boxStore.findLongId, and the caller decides needCheckSync. Each body item is
 * converted with a null argument before serialization. When the schema is 0, text holds the body's
 * plain text; otherwise it is an empty string.
 */
fun NoteStoringData.toNoteOB(boxStore: BoxStore, needCheckSync: Boolean) = NoteOB(
    longId = boxStore.findLongId(this),
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema_ = metaData.schema,
    encryption = metaData.encryption,
    title = title,
    progresses = labels.getProjects().toOBString(),
    activities = labels.getActivities().toOBString(),
    tags = labels.getLabels().toOBString(),
    categories = labels.getAreas().toOBString(),
    people = labels.getPeople().toOBString(),
    otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
    places = places.toOBString(),
    photos = OBUtils.photosFromMedias(topMedias),
    videos = OBUtils.videosFromMedias(topMedias),
    swatches = swatches?.asString(),
    order = order,
    archived = archived,
    visibility = visibility.intValue,
    type = type.intValue,
    pinned = pinned,
    withCheckboxes = withCheckboxes,
    body = BodyItemStoringDataSerializable.serializer().getForList().stringify(body.map { it.toStoringDataSerializable(null) }),
    // Plain text is only kept for schema 0
    text = if (metaData.schema == 0) body.asPlainText() else "",
    properties = properties,
    viewConfig = viewConfig,
    attachments = attachments,
    titleWidth = titleWidth,
    folder = folder,
)

/**
 * Every column has a default. dateCreatedNoTz and dateLastChangedNoTz are derived from their
 * with-timezone values through toNoTzMillis when not given. Visibility and type are stored as int
 * values.
 */
@Entity
data class NoteOB(
    @Id
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",

    override val title : String = "",
    override val progresses : String? = null,
    override val activities: String? = null,
    override val tags: String? = null,
    override val categories: String? = null,
    override val people: String? = null,
    override val otherOrganizers: String? = null,
    override val places : String? = null,

    val photos: String? = null,
    val videos: String? = null,
    val swatches: String? = null,

    val order: Double = 0.0,
    val archived: Boolean = false,
    val visibility: Int = Visibility.defaultValue().intValue,
    val type: Int = NoteType.defaultValue().intValue,
    val pinned: Boolean = false,
    val withCheckboxes: Boolean = true,

    val body: String? = null,
    val text: String? = null,
    val properties: String? = null,

    val viewConfig: String? = null,
    val attachments: String? = null,
    val titleWidth: Int? = null,
    val folder: String? = null

) : EntityOB<Note>, OrganizableOB<Note>{
    // Explicitly takes the OrganizableOB implementation, and toStoringData reads the labels
    // through this override.
    override fun getLabels(): List<Item<Organizer>> {
        return super<OrganizableOB>.getLabels()
    }

    // Unknown visibility or type ints fall back to their defaults through fromIntValueOrDefault. A
    // null swatches column stays null, and places are parsed back from their id string.
    override fun toStoringData(): NoteStoringData {
        return NoteStoringData(
            id = id,
            metaData = getMetaData(this),
            title = title,
            labels = getLabels(),
            places = OBUtils.idsFromString(places),
            topMedias = OBUtils.mediasFromPhotosAndVideos(photos, videos),
            swatches = swatches?.let { Swatch.parse(it) },
            order = order,
            archived = archived,
            visibility = Visibility.fromIntValueOrDefault(visibility),
            type = NoteType.fromIntValueOrDefault(type),
            pinned = pinned,
            withCheckboxes = withCheckboxes,
            body = if (schema_ == 0) {
                // Old schema: the body is only the plain text, dropped when blank
                listOfNotNull(text.takeUnless { it.isNullOrBlank() }?.let { BodyItem.Text.Plain(id = IdGenerator.newId(), text = it) })
            } else {
                // A null schema_ also lands here, because null == 0 is false. If body is null, a
                // single plain text item is made from text, or from "" when text is null. For
                // example, with schema 1, a null body and a null text, the result is one empty
                // Plain item. With schema 0 and text "  ", the result is an empty list. Each
                // rebuilt Plain item gets a fresh IdGenerator id, so its id differs from one read
                // to the next.
                body?.let { OBUtils.bodyItemsFromString(it) } ?: listOf(BodyItem.Text.Plain(id = IdGenerator.newId(), text = text ?: ""))
            },
            properties = properties,

            viewConfig = viewConfig,

            attachments = attachments,
            titleWidth = titleWidth,
            folder = folder
        )
    }
}
