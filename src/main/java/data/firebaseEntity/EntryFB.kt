package data.firebaseEntity

import data.storingEntity.EntryStoringData
import entity.EntityFB
import entity.Entry
import entity.Media
import entity.MoodAndFeels
import entity.OrganizableFB
import entity.getMetaData
import entity.support.defaultValue
import entity.support.fromIntValueOrDefault
import org.welvitra.diary.appcore.entity.support.EntryType
import entity.support.Item
import entity.support.mood.Mood
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJson
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.firstKeyOrNull
import org.welvitra.diary.core.data.toItems
import org.welvitra.diary.core.data.toKeys
import serializable.BodyItemStoringDataSerializable
import serializable.ItemSerializable

/**
 * Every property has a default, so a stored record that lacks a field still deserializes; a
 * missing mood, timeline item or text stays null.
 */
@Serializable
data class EntryFB (
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        override val progresses: Map<String, Boolean?> = mapOf(),
        override val activities: Map<String, Boolean?> = mapOf(),
        override val tags: Map<String, Boolean?> = mapOf(),
        override val categories: Map<String, Boolean?> = mapOf(),
        override val people: Map<String, Boolean?> = mapOf(),
        override val places: Map<String, Boolean?> = mapOf(),
        override val otherOrganizers: Map<String, Boolean?>? = null,
        val swatches: String? = null,
        val photos: Map<String, Boolean?> = mapOf(),
        val videos: Map<String, Boolean?> = mapOf(),
        val mood: Int? = null,
        val feels: Map<String, Boolean?> = mapOf(),
        val type: Int = EntryType.defaultValue().intValue,
        val templates: Map<String, Boolean?> = mapOf(),
        val timelineItem: ItemSerializable? = null,
        val notes: Map<String, Boolean?> = mapOf(),
        val habitRecords: Map<String, Boolean?> = mapOf(),
        val comments: Map<String, Boolean?> = mapOf(),
        val todoSections: Map<String, Boolean?> = mapOf(),
        val body: List<BodyItemStoringDataSerializable> = listOf(),
        val text: String? = null
): EntityFB<Entry>, OrganizableFB<Entry>  {

    // Marked Transient so the model type is never written into or read from the stored JSON, yet
    // every instance reports "entries".
    @Transient
    override val modelType: String = "entries"

    override fun stringify(json: kotlinx.serialization.json.Json?): String {
        // A null argument falls back to the shared JSON configuration, so callers need not supply
        // one.
        return stringify(json ?: JSON, EntryFB.serializer(), this)
    }

    fun toMap(): Map<String, Any> {
        // The encoded value is a JsonObject, which is itself a map from key to JsonElement, so the
        // cast gives a field-name map without copying into plain values.
        return toJson(JSON, EntryFB.serializer(), this) as JsonObject
    }

    override fun toStoringData(decryptor: Decryptor): EntryStoringData {
        // Aliased so every property read below is explicit about its source rather than resolving
        // through the builder's scope.
        val e = this
        return EntryStoringData(
                id = e.id,
                metaData = e.getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(e.title, e, decryptor),
                labels = e.getLabels(),
                places = e.places.toKeys(),
                swatches = e.swatches?.run {Swatch.parse(this)},
                topMedias = (e.photos.toItems(PhotoModel) + e.videos.toItems(VideoModel)).map { Item<Media>(it.modelType, it.id) },
                moodAndFeels = e.mood?.run { MoodAndFeels(Mood.fromIntValue(this)!!, feels.toKeys()) },
                type = EntryType.fromIntValueOrDefault(e.type),
                template = e.templates.firstKeyOrNull(),
                // Without an explicit timeline item, the first linked note, todo section, comment or habit record is used
                timelineItem = e.timelineItem?.toItem() ?:
                    e.notes.keys.firstOrNull()?.let { Item(NoteModel, it) } ?:
                    e.todoSections.keys.firstOrNull()?.let { Item(TodoSectionModel, it) } ?:
                    e.comments.keys.firstOrNull()?.let { Item(CommentModel, it) } ?:
                    e.habitRecords.keys.firstOrNull()?.let { Item(HabitRecordModel, it) },
                ofWriteLater = e.todoSections.keys.firstOrNull(),
                body = FirebaseHelper.getBody(e.text ?: "", e.body, e, decryptor, e.schema, 0)
        )
    }
}
