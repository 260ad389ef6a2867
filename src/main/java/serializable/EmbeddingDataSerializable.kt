/*
 * Holds an embedding record in a form kotlinx.serialization can encode, and turns it into the
 * domain EmbeddingData. stringify encodes the whole object through the shared JSON component.
 * toEmbeddingData converts each nested serializable field to its domain type, leaving absent
 * optional fields null. Only the whiteboard element conversion is guarded: if it throws, the error
 * is logged and that one field is dropped.
 */
package serializable

import entity.entityData.EmbeddingData
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * The plugin-generated serializer treats every property with a default as optional when decoding.
 * So input may omit those keys. The properties without defaults must be present: dateCreated,
 * title, order, type and parent.
 */
@kotlinx.serialization.Serializable
data class EmbeddingDataSerializable(
        val dateCreated: Long,
        val title: String,
        val order: Double,
        val entity: ItemSerializable? = null,
        val state: NoteItemStateSerializable? = null,
        val snoozeUntil: DateTimeDateSerializable? = null,
        val type: EmbeddingTypeSerializable,
        val parent: EmbeddingParentSerializable,
        val richContent: RichContentSerializable? = null,
        val richContent2: RichContentSerializable? = null,
        val swatch: SwatchSerializable? = null,
        val comments: List<HighlightCommentSerializable>?= null,
        val properties: List<PropertyValueSerializable>?= null,
        val completableItemState: CompletableItemStateSerializable? = null,
        val archived: Boolean = false,
        val archivedAt: DateTimeSerializable? = null,
        val completedAt: DateTimeSerializable? = null,
        val weight: NodeWeightSerializable? = null,
        val kpiInfos: List<CompletableItemKPIInfoSerializable>? = null,
        val isCompletable: Boolean? = null,
        val startingDate: DateTimeDateSerializable? = null,
        val linkedItems: List<ItemSerializable>? = null,
        val parentNode: String? = null,
        val original: String? = null,
        val repeatable: Boolean? = null,
        val repeatingGoal: Int? = null,
        val dueDate: DateTimeDateSerializable? = null,
        val whiteboardElementData: WhiteboardElementDataSerializable? = null
) {
    fun stringify(): String {
        // serializer() is the companion serializer the annotation generates, passed with this
        // instance to the shared JSON helper.
        return JSON.stringify(serializer(), this)
    }

    // dateCreated is a millisecond Long turned into a date-time by toDateTimeFromNoTzMillis. type
    // and parent have no null guard, so a failure converting them reaches the caller.
    fun toEmbeddingData(): EmbeddingData {
        // The single swatch value fills the swatches parameter. The try around
        // whiteboardElementData catches any Throwable, so one bad whiteboard payload still yields
        // an EmbeddingData with that field null.
        return EmbeddingData(
                dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
                title = title,
                order = order,
                archived = archived,
                entity = entity?.toItem(),
                properties = properties?.map { it.toPropertyValue() },
                type = type.toEmbeddingType(),
                parent = parent.toEmbeddingParent(),
                richContent = richContent?.toRichContent(),
                richContent2 = richContent2?.toRichContent(),
                swatches = swatch?.toSwatch(),
                comments = comments?.map { it.toHighlightComment() },
                completableItemState = completableItemState?.toCompletableItemState(),
                archivedAt = archivedAt?.toDateTime(),
                completedAt = completedAt?.toDateTime(),
                weight = weight?.toNodeWeight(),
                kpiInfos = kpiInfos?.map { it.toCompletableItemKPIInfo() },
                isCompletable = isCompletable,
                startingDate = startingDate?.toDateTimeDate(),
                linkedItems = linkedItems?.map { it.toItem() },
                parentNode = parentNode,
                original = original,
                repeatable = repeatable,
                repeatingGoal = repeatingGoal,
                dueDate = dueDate?.toDateTimeDate(),
                whiteboardElementData = try { whiteboardElementData?.toWhiteboardElementData() } catch (t: Throwable) {logException(t); null }
        )
    }
}
