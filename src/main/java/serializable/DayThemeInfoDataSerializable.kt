/*
 * Holds a day theme in a form kotlinx.serialization can encode, with the creation date kept as
 * Long millis and nested parts as their own serializable types. stringify encodes it through the
 * shared instance from getJSON, and toDayThemeInfoData rebuilds the domain object field by field.
 */
package serializable

import entity.entityData.DayThemeInfoData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Because of the defaults, JSON may omit swatches and archived, which then decode as null and
 * false.
 */
@Serializable
data class DayThemeInfoDataSerializable(
        val dateCreated: Long,
        val swatches: SwatchSerializable? = null,
        val order: Double,
        val title: String,
        val blocks: List<DayBlockSerializable>,
        val isWorkDay: Boolean,
        val isDefault: Boolean,
        val priority: DayThemePrioritySerializable,
        val emoji: String,
        val archived: Boolean = false
){
    companion object
    fun stringify() = getJSON().stringify(serializer(), this)

    /**
     * A null swatches stays null, and blocks keep their order.
     */
    fun toDayThemeInfoData() = DayThemeInfoData(
        dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
        swatches = swatches?.toSwatch(),
        order = order,
        title = title,
        blocks = blocks.map { it.toDayBlock() },
        isWorkDay = isWorkDay,
        isDefault = isDefault,
        priority = priority.toDayThemePriority(),
        emoji = emoji,
        archived = archived
    )
}
