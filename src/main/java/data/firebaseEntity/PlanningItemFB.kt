/*
 * Represents a planning item as stored in Firebase and converts it into the app's
 * PlanningItemStoringData. kotlinx.serialization reads and writes the record, and stringify and
 * toMap both serialize through the same generated serializer. toStoringData builds the domain
 * record. It passes the decryptor along for the title and text note, and for time of day and
 * reflection only when encryption is true. It turns the id-keyed maps into keys and media items
 * and converts each nested serializable record, dropping sub-tasks and info medias whose
 * conversion yields null.
 */
package data.firebaseEntity

import data.storingEntity.PlanningItemStoringData

import entity.EntityFB
import entity.OrganizableFB
import entity.Media
import entity.PlanningItem
import entity.getMetaData
import entity.support.Item
import entity.support.dateScheduler.PlanningItemType

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJson
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toItems
import org.welvitra.diary.core.data.toKeys

import serializable.BodyItemStoringDataSerializable
import serializable.CompletableItemSerializable
import serializable.DateTimeDateSerializable
import serializable.ItemSerializable
import serializable.PlanningItemStateSerializable
import serializable.ScheduledDateItemIdentifierSerializable
import serializable.TimeOfDayStoringDataSerializable

/**
 * Every constructor parameter has a default, so a stored record that lacks some keys still
 * decodes. The optional fields stay null when they are absent.
 */
@Serializable
data class PlanningItemFB(
    override val id: String = "empty",
    override val dateCreated: Long = 0L,
    override val dateCreatedNoTz: Long? = null,
    override val dateLastChanged: Long = 0L,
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
    val swatches: String? = null,
    val photos: Map<String, Boolean?> = mapOf(),
    val videos: Map<String, Boolean?> = mapOf(),
    val order: Double = 0.0,
    val textNote: String? = null,
    val subTasks: List<CompletableItemSerializable> = emptyList(),
    val timeOfDay: TimeOfDayStoringDataSerializable? = null,
    val isDone: Boolean = false,
    val infoMedias: List<ItemSerializable> = emptyList(),
    val scheduler: String? = null,
    val reflection: List<BodyItemStoringDataSerializable> = emptyList(),
    val baseSession: ScheduledDateItemIdentifierSerializable? = null,
    val state: PlanningItemStateSerializable? = null,
    val dueDate: DateTimeDateSerializable? = null,
    val type: Int? = null
) : EntityFB<PlanningItem>, OrganizableFB<PlanningItem> {
    // @Transient keeps modelType out of both encoding and decoding, so it is always "tasks" and
    // never comes from stored data.
    @Transient
    override val modelType: String = "tasks"

    // Uses the caller's Json configuration when one is given, and otherwise falls back to the
    // shared JSON instance.
    override fun stringify(json: kotlinx.serialization.json.Json?): String = (json ?: JSON).stringify(PlanningItemFB.serializer(), this)

    // The cast relies on this class encoding as a JSON object. JsonObject implements Map<String,
    // JsonElement>, so the result is a map of top-level keys.
    fun toMap(): Map<String, Any> = JSON.toJson(PlanningItemFB.serializer(), this) as JsonObject

    // Photos come before videos in the single media list, and both are reduced to Item<Media> with
    // only model type and id. Swatches, baseSession, state, dueDate and type are converted only
    // when they are non-null.
    override fun toStoringData(decryptor: Decryptor): PlanningItemStoringData {
        // The arguments are positional, so reordering them must follow PlanningItemStoringData's
        // constructor parameter order.
        return PlanningItemStoringData (
            id, getMetaData(this),
            FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            getLabels(),
            places.toKeys(),
            swatches?.let { Swatch.parse(it) },
            (photos.toItems(PhotoModel) + videos.toItems(VideoModel)).map { Item<Media>(it.modelType, it.id) },
            order, FirebaseHelper.decryptIfNeededOrNull(textNote, this, decryptor),
            subTasks.mapNotNull { it.toCompletableItem() }, timeOfDay?.toTimeOfDay(if (encryption) decryptor else null), isDone,
            infoMedias.mapNotNull { it.toItem() }, scheduler,
            reflection.map { it.toBodyItem(if (encryption) decryptor else null) },
            baseSession?.toScheduledDateItemIdentifier(), state?.toPlanningItemState(), dueDate?.toDateTimeDate(),
            type?.let { PlanningItemType.fromIntValueOrDefault(it) }
        )
    }
}
