package app.ixbetro.data.objectBox

import data.storingEntity.TimelineRecordStoringData

import entity.EntityOB
import entity.getMetaData
import entity.OrganizableOB
import entity.Organizer
import entity.TimelineRecord
import entity.entityData.BodyItem
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.ItemSerializable

import utils.OBUtils
import entity.entityData.asPlainText
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.BodyItemStoringDataSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects
import app.ixbetro.utils.toOBString

/**
 * ObjectBox row for a timeline record. Every parameter has a default, so the class can be built
 * with no arguments. The NoTz defaults are derived from the dateCreated and dateLastChanged
 * arguments. The organizer columns, places, photos and videos are flat strings.
 */
@Entity
data class EntryOB(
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

        override val title: String = "",
        override val progresses: String? = null,
        override val activities: String? = null,
        override val tags: String? = null,
        override val categories: String? = null,
        override val people: String? = null,
        override val otherOrganizers: String? = null,
        override val places: String? = null,

        val swatches: String? = null,

        // Media related
        val photos: String? = null,
        val videos: String? = null,
        val mood: Int? = null,
        val feels: String? = null,
        val type: Int = 0,
        val templates: String? = null,
        val timelineItem: String? = null,
        val habitRecords: String? = null,
        val notes: String? = null,
        val comments: String? = null,
        val todoSections: String? = null,
        val body: String? = null,
        val text: String? = null,
        val stickers: String? = null,

        val attachments: String? = null,

        val visibility: String? = null
): EntityOB<TimelineRecord>, OrganizableOB<TimelineRecord> {

    override fun getLabels(): List<Item<Organizer>> {
        // Picks the OrganizableOB implementation explicitly rather than any other inherited one.
        return super<OrganizableOB>.getLabels()
    }

    override fun toStoringData(): TimelineRecordStoringData {
        return TimelineRecordStoringData(
                id = id,
                metaData = getMetaData(this),
                title = title,
                labels = getLabels(),
                places = OBUtils.idsFromString(places),
                swatches = swatches?.let { Swatch.parse(it) },
                topMedias = OBUtils.mediasFromPhotosAndVideos(photos, videos),
                moodAndFeels = getMoodAndFeels(mood, feels),
                type = type,
                template = templates.singleItemFromOB(),
                // Stored item first, then the first linked note, todo section, comment or habit record
                timelineItem = timelineItem?.let { parse(ItemSerializable.serializer(), it).toItem() } ?:
                notes.singleItemFromOB()?.let { Item(NoteModel, it) } ?:
                todoSections.singleItemFromOB()?.let { Item(TodoSectionModel, it) } ?:
                comments.singleItemFromOB()?.let { Item(CommentModel, it) } ?:
                habitRecords.singleItemFromOB()?.let { Item(HabitRecordModel, it) },
                body = if (schema_ == 0) {
                    // Schema 0 reads only text. Null or blank text gives an empty list, and each
                    // call makes a new id, so repeated conversions give different body item ids.
                    listOfNotNull(text?.let { if (it.isBlank()) null else BodyItem.Text.Plain(IdGenerator.newId(), it) })
                } else {
                    // Any other schema, including a null schema_, prefers body. Without body it
                    // falls back to one plain text item, using an empty string when text is null,
                    // so this branch never yields an empty list.
                    body?.let { OBUtils.bodyItemsFromString(it) } ?: listOf(BodyItem.Text.Plain(IdGenerator.newId(), text ?: ""))
                },
                stickers = stickers,
                attachments = attachments,
                visibility = visibility
        )
    }
}

/**
 * The same labels list is split by kind into projects (progresses), activities, labels (tags),
 * areas (categories) and people, and the rest goes into otherOrganizers. Photos and videos both
 * come only from topMedias. ofWriteLater has no column in this row and is not stored.
 */
fun TimelineRecordStoringData.toEntryOB(boxStore: BoxStore, needCheckSync: Boolean): EntryOB {

    /**
     * text (the plain text of the body) is filled only when schema is 0. Any other schema,
     * including null, stores an empty string. body itself is always kept as a JSON list.
     */
    return EntryOB(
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
        swatches = swatches?.asString(),
        photos = OBUtils.photosFromMedias(topMedias),


        videos = OBUtils.videosFromMedias(topMedias),
        mood = moodAndFeels.moodOB(),
        feels = moodAndFeels.feelsOB(),


        type = type,
        templates = template,
        timelineItem = timelineItem?.toSerializable()?.stringify(),
        body = BodyItemStoringDataSerializable.serializer().forList.stringify(body.map { it.toStoringDataSerializable(null) }),
        text = if (metaData.schema == 0) body.asPlainText() else "",
        stickers = stickers,

        attachments =  attachments,
        visibility =  visibility
    )

}
