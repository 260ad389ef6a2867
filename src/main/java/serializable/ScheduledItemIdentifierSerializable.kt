/*
 * Holds a scheduled item identifier in a flat serializable form, tagged by an integer type. It can
 * turn back into the domain identifier or be written as JSON text.
 */
package serializable

import entity.support.ScheduledItemIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ScheduledItemIdentifierSerializable (
        val type: Int, // Auto = 0 | Custom = 1
        val scheduler: String? = null,
        val date: DateTimeDateSerializable? = null,
        val id: String? = null
) {
    fun stringify() = JSON.stringify(serializer(),this)

    fun toScheduledItemIdentifier(): ScheduledItemIdentifier {
        return when(type) {
            // Type 0 needs both scheduler and date. If either is missing, this throws
            // NullPointerException, not the IllegalArgumentException used for unknown types.
            0 -> ScheduledItemIdentifier.Auto(scheduler!!, date?.toDateTimeDate()!!)
            1 -> ScheduledItemIdentifier.Custom(id!!)
            else -> throw IllegalArgumentException("ScheduledDateItemIdentifierSerializable toScheduledDateItemIdentifier with type $type")
        }
    }
}
