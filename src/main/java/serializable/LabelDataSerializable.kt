/*
 * Holds a label in a form kotlinx.serialization can encode, and turns it into the domain
 * LabelData. Fields carry over one to one, except that the millisecond timestamp becomes a
 * date-time and each nested serializable type converts through its own method.
 */
package serializable

import entity.entityData.LabelData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Properties with defaults may be absent from decoded input.
 */
@Serializable
data class LabelDataSerializable(
    val type: LabelTypeSerializable,
    val dateCreated: Long,
    val title: String,
    val areas: List<String>,
    val parents: List<String>,
    val swatches: SwatchSerializable? = null,
    val archived: Boolean = false,
    val parent: ItemSerializable? = null,
    val companions: List<ItemSerializable>? = null,
    val order: Double = 0.0,
    val attachments: List<AttachmentSerializable> = emptyList(),
    val autoAddExclusions: List<ItemSerializable> = emptyList(),
    val viewConfigs: OrganizerViewConfigsSerializable? = null
) {
    /**
     * Encodes this instance to a JSON string using the compiler-generated serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toLabelData(): LabelData {
        // The list `parents` is passed as `labels`. Null swatches, parent, companions and
        // viewConfigs stay null. Empty lists map to empty lists.
        return LabelData(
            type = type.toLabelType(),
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            title = title,
            areas = areas,
            labels = parents,
            swatches = swatches?.toSwatch(),
            archived = archived,
            attachments = attachments.map { it.toAttachment() },
            parent = parent?.toItem(),
            companions = companions?.map { it.toItem() },
            order = order,
            autoAddExclusions = autoAddExclusions.map { it.toItem() },
            viewConfigs = viewConfigs?.toOrganizerViewConfigs()
        )
    }
}
