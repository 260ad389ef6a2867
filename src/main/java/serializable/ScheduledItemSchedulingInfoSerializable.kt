/*
 * Carries scheduling info as JSON-ready fields: the subtype becomes an int type code and the item
 * type an enum ordinal. toScheduledItemSchedulingInfo maps them back, and stringify encodes the
 * whole object.
 */
package serializable

import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * When itemType is absent from decoded JSON, it falls back to REMINDER's ordinal.
 */
@Serializable
data class ScheduledItemSchedulingInfoSerializable(
    val type: Int,
    val scheduler: String = "empty",
    val date: DateTimeDateSerializable,
    val itemType: Int = DateSchedulerItemTypeSchema1.REMINDER.ordinal
) {

    // type codes: 0 = persisted auto, 1 = persisted custom, 2 = anticipated
    fun toScheduledItemSchedulingInfo(): ScheduledItemSchedulingInfo = when (type) {
        // Each branch passes the same three fields, and fromIntValue turns the stored ordinal back
        // into the item type. Any type outside 0–2 throws IllegalArgumentException.
        0 -> ScheduledItemSchedulingInfo.Persisted.Auto(
            scheduler
            , date.toDateTimeDate()
            , DateSchedulerItemTypeSchema1.fromIntValue(itemType)
        )
        1 -> ScheduledItemSchedulingInfo.Persisted.Custom(
            scheduler
            , date.toDateTimeDate()
            , DateSchedulerItemTypeSchema1.fromIntValue(itemType)
        )
        2 -> ScheduledItemSchedulingInfo.Anticipated(
            scheduler
            , date.toDateTimeDate()
            , DateSchedulerItemTypeSchema1.fromIntValue(itemType)
        )
        else -> throw IllegalArgumentException("ScheduledDateItemInfoSerializable toScheduledDateItemInfo with type $type")
    }

    /**
     * Encodes this object with the shared JSON instance and the generated serializer.
     */
    fun stringify(): String = stringify(JSON, serializer(), this)
}
