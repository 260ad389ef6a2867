/*
 * Mirrors ActivityData as a kotlinx-serializable class and converts in both directions.
 * toSerializable turns the creation date into no-timezone millis and maps nested items,
 * attachments, swatch and view configs to their serializable forms, while toActivityData reverses
 * each step. stringify encodes the instance with the shared JSON component.
 */
package serializable

import entity.entityData.ActivityData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * The fields with defaults may be absent from input JSON and still decode; the other fields must
 * be present.
 */
@Serializable
data class ActivityDataSerializable(
    val dateCreated: Long,
    val title: String,
    val description: String,
    val cover: String? = null,
    val swatch: SwatchSerializable? = null,
    val order: Double,
    val archived: Boolean,
    val areas: List<String>,
    val parents: List<ItemSerializable>,
    val descriptors: List<ItemSerializable>,
    val attachments: List<AttachmentSerializable> = listOf(),
    val autoAddExclusions: List<ItemSerializable> = listOf(),
    val viewConfigs: OrganizerViewConfigsSerializable? = null
    ) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * The arguments are positional and follow ActivityData's own order, which differs from this
     * class's field order, so reordering either side can swap same-typed values such as title and
     * description.
     */
    fun toActivityData(): ActivityData = ActivityData(
        dateCreated.toDateTimeFromNoTzMillis(),
        title,
        areas,
        parents.map { it.toItem() },
        descriptors.map { it.toItem() },
        cover,
        swatch?.toSwatch(),
        order,
        archived,
        description,
        attachments.map { it.toAttachment() },
        autoAddExclusions.map { it.toItem() },
        viewConfigs?.toOrganizerViewConfigs()
    )
}

/**
 * A null swatches or viewConfigs stays null rather than failing.
 */
fun ActivityData.toSerializable(): ActivityDataSerializable {
    return ActivityDataSerializable(
        dateCreated.noTzMillis,
        title,
        description,
        cover,
        swatches?.toSerializable(),
        order,
        archived,
        areas,
        parents.map { it.toSerializable() },
        descriptors.map { it.toSerializable() },
        attachments.map { it.toSerializable() },
        autoAddExclusions.map { it.toSerializable() },
        viewConfigs?.toSerializable()
    )
}
