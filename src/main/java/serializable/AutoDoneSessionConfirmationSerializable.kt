/*
 * Stores an AutoDoneSessionConfirmation as a flat record, an integer type code plus the session
 * string, that kotlinx.serialization can write as JSON. It can also rebuild the matching subtype
 * from that record. The type codes come from getIntValue, so both directions use the same mapping.
 */
package serializable

import entity.support.AutoDoneSessionConfirmation
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AutoDoneSessionConfirmationSerializable(
    val type: Int,
    val session: String
) {
    fun stringify() = stringify(JSON, serializer(), this)

    /**
     * Checks type against each subtype class's code, so type 1 gives Moved(session); any code
     * outside 0 to 2 throws.
     */
    fun toAutoDoneSessionConfirmation(): AutoDoneSessionConfirmation = when (type) {
        AutoDoneSessionConfirmation.Ok::class.getIntValue() -> AutoDoneSessionConfirmation.Ok(session)
        AutoDoneSessionConfirmation.Moved::class.getIntValue() -> AutoDoneSessionConfirmation.Moved(session)
        AutoDoneSessionConfirmation.Duplicated::class.getIntValue() -> AutoDoneSessionConfirmation.Duplicated(session)
        else -> throw IllegalArgumentException("AutoDoneSessionConfirmationSerializable toAutoDoneSessionConfirmation with type $type")
    }
}
