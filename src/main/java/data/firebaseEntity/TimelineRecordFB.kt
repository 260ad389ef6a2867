package data.firebaseEntity

import data.storingEntity.TimelineRecordStoringData

import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toStoringDataSerializable
import serializable.toSerializable

import utils.*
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
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.toKeys
import serializable.ItemSerializable
import entity.Entity
import entity.MoodAndFeels
import entity.TimelineRecord
import entity.support.Item
import entity.support.mood.Mood
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import serializable.BodyItemStoringDataSerializable

fun TimelineRecordStoringData.toTimelineRecordFB(encryptor: Encryptor):TimelineRecordFB = TimelineRecordFB(
    id = id,
    dateCreatedWithTz = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    projects = labels.projects.toFBMap(),
    activities = labels.activities.toFBMap(),
    labels = labels.labels.toFBMap(),
    areas = labels.areas.toFBMap(),
    people = labels.people.toFBMap(),
    otherOrganizers = labels.otherOrganizers.toFBMapFromItems(),
    places = places.toFBMap(),
    swatches = swatches?.asString(),
    topMediaImages = topMedias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
    topMediaVideos = topMedias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
    mood = moodAndFeels?.mood?.intValue,
    feels = moodAndFeels?.feels.orEmpty().toFBMap(),
    type = type,
    templateId = template.toFBMap(),
    note = timelineItem.takeIf { it?.model == NoteModel }?.id.toFBMap(),
    // Write-later reference wins; otherwise the timeline item if it is a todo section
    todoSection = ofWriteLater?.toFBMap() ?: timelineItem.takeIf { it?.model == TodoSectionModel }?.id.toFBMap(),
    habitRecord = timelineItem.takeIf { it?.model == HabitRecordModel }?.id.toFBMap(),
    comment = timelineItem.takeIf { it?.model == CommentModel }?.id.toFBMap(),
    timelineItem = timelineItem?.toSerializable(),
    body = body.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
    stickers = stickers,
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    visibility = visibility
)

/**
 * Firebase form of a timeline record. The timeline item is also written as a one-key map under
 * its kind (note, todoSection, habitRecord, comment); a write-later todo section takes the
 * todoSection map.
 */
@Serializable
data class TimelineRecordFB(
        override val id: String = "empty",
        val dateCreatedWithTz: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        val dateLastChangedWithTz: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val projects: Map<String, Boolean>? = null,
        val activities: Map<String, Boolean>? = null,
        val labels: Map<String, Boolean>? = null,
        val areas: Map<String, Boolean>? = null,
        val people: Map<String, Boolean>? = null,
        val otherOrganizers: Map<String, Boolean>? = null,
        val places: Map<String, Boolean>? = null,
        val swatches: String? = null,
        val topMediaImages: Map<String, Boolean>? = null,
        val topMediaVideos: Map<String, Boolean>? = null,
        val mood: Int? = null,
        val feels: Map<String, Boolean>? = null,
        val type: Int = 0,
        val templateId: Map<String, Boolean>? = null,
        val note: Map<String, Boolean>? = null,
        val todoSection: Map<String, Boolean>? = null,
        val habitRecord: Map<String, Boolean>? = null,
        val comment: Map<String, Boolean>? = null,
        val timelineItem: ItemSerializable? = null,
        val body: List<BodyItemStoringDataSerializable> = emptyList(),
        val stickers: String? = null,
        val attachments: String? = null,
        val visibility: String? = null
) : EntityFB<TimelineRecord> {
    @Transient
    override val modelType: String = TimelineRecordModel.modelType
    override val dateCreated: Long get() = dateCreatedWithTz
    override val dateLastChanged: Long get() = dateLastChangedWithTz

    /**
     * A todoSection key that is not the timeline item itself is the record's write-later section.
     */
    override fun toStoringData(decryptor: Decryptor): TimelineRecordStoringData {
        val item: Item<Entity>? = timelineItem?.toItem()
        val todoSectionId = todoSection?.keys?.firstOrNull()
        return TimelineRecordStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            labels = projects.toKeys().map { it.toItem(ProjectModel) } +
                activities.toKeys().map { it.toItem(ActivityModel) } +
                labels.toKeys().map { it.toItem(LabelModel) } +
                areas.toKeys().map { it.toItem(AreaModel) } +
                people.toKeys().map { it.toItem(PersonModel) } +
                otherOrganizers.toKeys().map { parse(ItemSerializable.serializer(), it).toItem() },
            places = places.toKeys(),
            swatches = swatches?.let { Swatch.parse(it) },
            topMedias = topMediaImages.toKeys().map { it.toItem(JIFileModel) as Item<Entity> } +
                    topMediaVideos.toKeys().map { it.toItem(VideoModel) as Item<Entity> },
            moodAndFeels = Mood.fromIntValue(mood)?.let { MoodAndFeels(it, feels.toKeys()) },
            type = type,
            template = templateId?.keys?.firstOrNull(),
            timelineItem = item,
            ofWriteLater = todoSectionId?.takeUnless { item?.model == TodoSectionModel && item.id == it },
            body = body.map { it.toBodyItem(if (encryption) decryptor else null) },
            stickers = stickers,
            attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor),
            visibility = visibility
        )
    }

    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
