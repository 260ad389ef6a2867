/*
 * Stores a scheduled item identifier as a serializable record, writes it out as JSON text, and
 * rebuilds a ScheduledItemIdentifier by branching first on schema, then on type.
 */
package serializable

import entity.support.ScheduledItemIdentifier
import entity.support.storingId
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

@Serializable
data class ScheduledItemIdentifierStoringDataSerializable(val schema: Int = 1, val type: Int, val scheduler: String? = null, val date: DateTimeDateSerializable? = null, val id: String? = null, val base: ScheduledItemIdentifierStoringDataSerializable? = null, val session: String? = null) {
    fun stringify(): String = stringify(getJSON(), ScheduledItemIdentifierStoringDataSerializable.serializer(), this)

    fun toScheduledItemIdentifier(decryptor: Decryptor? = null): ScheduledItemIdentifier {
        // Schema 1 is decoded field by field here, schema 2 is handed off whole, and any other
        // schema throws.
        return when (schema) {
            1 -> {
                when (type) {
                    // The !! asserts throw a NullPointerException when a field this type needs was
                    // not stored.
                    0 -> ScheduledItemIdentifier.Auto(scheduler!!, date!!.toDateTimeDate())
                    1 -> ScheduledItemIdentifier.Custom(id!!)
                    2 -> {
                        // Session items are identified by their base item's storing id plus the session
                        val baseId = base?.toScheduledItemIdentifier()?.storingId ?: "unknown"
                        ScheduledItemIdentifier.Custom("${baseId}_$session")
                    }
                    3 -> {
                        ScheduledItemIdentifier.Custom(id!!)
                    }
                    else -> throw IllegalArgumentException("ScheduledItemIdentifierSerializable toScheduledDateItemIdentifier with type $type")
                }
            }
            // Only type, scheduler, date and id are passed on, so base and session play no part
            // here.
            2 -> ScheduledItemIdentifierSerializable(type, scheduler, date, id).toScheduledItemIdentifier()
            else -> throw IllegalArgumentException()
        }
    }
}
