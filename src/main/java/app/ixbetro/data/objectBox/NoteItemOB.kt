/*
 * Maps a note-like embedding between the in-app EmbeddingStoringData model and a flat ObjectBox
 * row. On load, NoteItemOB.toStoringData decodes the JSON string columns back into objects and
 * turns stored millis into dates or date-times. On save, toNoteItemOB does the reverse: it
 * stringifies nested objects, writes each timestamp as millis and copies a few nested values into
 * plain columns of their own. Both directions must list the same fields, so a field added to one
 * side needs matching handling on the other.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.EmbeddingStoringData

import entity.Embedding
import entity.EntityOB
import entity.getMetaData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.WhiteboardElementData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.EmbeddingParentSerializable
import serializable.ItemSerializable
import serializable.SwatchSerializable
import serializable.WhiteboardElementDataSerializable
import entity.support.embedding.indexingId
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Every constructor parameter has a default, so the class can also be built with no arguments. The
 * two NoTz defaults are computed from the parameter before them; for example, dateCreatedNoTz is
 * dateCreated.toNoTzMillis() unless a value is passed. A longId of 0 marks an object ObjectBox has
 * not stored yet. The containers column is never set by toNoteItemOB, so rows built there keep the
 * empty default.
 */
@Entity
data class NoteItemOB(
    @Id override var longId: Long = 0,
    @Index override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),

    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? =  dateLastChanged.toNoTzMillis(),
    @Index override val needCheckSync: Boolean =  true,
    override val schema_: Int? = 0,

    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",

    val order: Double = 0.0,
    val archived: Boolean? = false,
    val notes: String? = null,
    val state: Int =  CompletableItemState.defaultValue().intValue,
    val snoozeUntilNoTz: Long? = null,
    val type: Int? = null,
    val parent: String? = null,
    val parent2: String? = null,
    val parent_index: String? =  null,
    val richContent: String? = null,
    val swatch: String? = null,
    val panelConfigs: String? = null,
    val comments: String? = null,
    val properties: String? = null,
    val archivedAt: Long? = null,
    val completedAt: Long? =  null,
    val weight: Int? = null,
    val kpiInfos: String? = null,
    val isCompletable: Boolean? = false,
    val linkedItems: String? =  null,
    val original: String? = null,
    val richContent2: String? = null,
    val range: String? = null,
    val startingDate: Long? = null,
    val repeatable: Boolean? =  false,
    val repeatingGoal: Int? = null,
    val dueDate: Long? = null,
    val startedTime: Long? = null,
    val totalTimeMillis: String? = null,
    val deviceId: String? =  null,
    val whiteboardElementData: String? = null,
    val wb_x: Double? = null,
    val wb_y: Double? = null,
    val wb_width: Double? = null,
    val wb_height: Double? = null,
    val wb_z_index: Int? = null,
    val wb_group_id: String? = null,
    val wb_from_id: String? = null,
    val wb_to_id: String? = null
) : EntityOB<Embedding> {

    // Null optional columns stay null in the result. The metadata comes from getMetaData, and the
    // stored state int is turned back into a CompletableItemState. The parent_index and wb_
    // columns are not read here; parent2 and the whiteboard data are rebuilt only from their JSON
    // columns.
    override fun toStoringData(): EmbeddingStoringData {
        // JSON-encoded columns are decoded back into their domain objects
        val parentItem: Item<entity.Entity>? = parent?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() }
        // Unlike parent, which uses safe calls after JSON.parse, this converted value is forced
        // with !!. If toEmbeddingParent returns null for a non-null column, a NullPointerException
        // is thrown and the whole conversion fails.
        val embeddingParent: EmbeddingParent? =
            parent2?.let { parse(EmbeddingParentSerializable.serializer(), it).toEmbeddingParent()!! }
        // The swatch follows the same pattern: a null column gives a null swatch, while a stored
        // string whose conversion yields null throws at the !!.
        val swatchValue: Swatch? = swatch?.let { parse(SwatchSerializable.serializer(), it).toSwatch()!! }
        // Only the JSON column is used here, so the result does not depend on the separate wb_
        // geometry columns, even if they differ.
        val whiteboardData: WhiteboardElementData? = whiteboardElementData?.let {
            // As with parent2 and swatch, a null from toWhiteboardElementData makes the !! throw
            // instead of producing a null value.
            parse(WhiteboardElementDataSerializable.serializer(), it).toWhiteboardElementData()!!
        }
        // Arguments are positional, so they must follow EmbeddingStoringData's parameter order.
        // snoozeUntil, startingDate and dueDate become dates, while archivedAt, completedAt and
        // startedTime become date-times.
        return EmbeddingStoringData(
            id,
            getMetaData(),
            title,
            order,
            archived,
            notes.singleItemFromOB(),
            CompletableItemState.fromIntValueOrDefault(state),
            snoozeUntilNoTz?.toDateTimeDateNoTz(),
            type,
            parentItem,
            embeddingParent,
            richContent,
            swatchValue,
            panelConfigs,
            comments,
            properties,
            archivedAt?.toDateTimeFromNoTzMillis(),
            completedAt?.toDateTimeFromNoTzMillis(),
            weight,
            kpiInfos,
            isCompletable,
            linkedItems,
            original,
            richContent2,
            range,
            startingDate?.toDateTimeDateNoTz(),
            repeatable,
            repeatingGoal,
            dueDate?.toDateTimeDateNoTz(),
            startedTime?.toDateTimeFromNoTzMillis(),
            totalTimeMillis,
            deviceId,
            whiteboardData
        )
    }
}

/**
 * Builds the row to save. longId is looked up through boxStore.findLongId, and needCheckSync comes
 * from the caller instead of from the data. Each timestamp in metaData is written twice, once as
 * withTzMillis and once as noTzMillis. parent2 is stored both as JSON and as its indexingId in
 * parent_index. The whiteboard fields are copied into the wb_ columns next to their JSON form; for
 * example, an element with x = 10.0 gives wb_x = 10.0, and a null element leaves every wb_ column
 * null.
 */
fun EmbeddingStoringData.toNoteItemOB(boxStore: BoxStore, needCheckSync: Boolean) = NoteItemOB(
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
    order = order,
    archived = archived,
    notes = note,
    state = state.intValue,
    snoozeUntilNoTz = snoozeUntil?.noTzMillis,
    type = type,
    parent = parent?.toSerializable()?.stringify(),
    parent2 = parent2?.toSerializable()?.stringify(),
    parent_index = parent2?.indexingId,
    richContent = richContent,
    swatch = swatch?.toSerializable()?.stringify(),
    panelConfigs = panelConfigs,
    comments = comments,
    properties = properties,
    archivedAt = archivedAt?.noTzMillis,
    completedAt = completedAt?.noTzMillis,
    weight = weight,
    kpiInfos = kpiInfos,
    isCompletable = isCompletable,
    linkedItems = linkedItems,
    original = original,
    richContent2 = richContent2,
    range = range,
    startingDate = startingDate?.noTzMillis,
    repeatable =  repeatable,
    repeatingGoal = repeatingGoal,
    dueDate = dueDate?.noTzMillis,
    startedTime = startedTime?.noTzMillis,
    totalTimeMillis = totalTimeMillis,
    deviceId = deviceId,
    whiteboardElementData = whiteboardElementData?.toSerializable()?.stringify(),
    wb_x = whiteboardElementData?.x,
    wb_y = whiteboardElementData?.y,
    wb_width = whiteboardElementData?.width,
    wb_height = whiteboardElementData?.height,
    wb_z_index = whiteboardElementData?.zIndex,
    wb_group_id = whiteboardElementData?.groupId,
    wb_from_id = whiteboardElementData?.fromId,
    wb_to_id = whiteboardElementData?.toId,
)
