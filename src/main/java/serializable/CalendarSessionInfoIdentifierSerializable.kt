/*
 * Converts a calendar session info identifier to and from a flat serializable record. An integer
 * type code picks the variant, and id is filled only for the derived case. stringify renders the
 * record as JSON text.
 */
package serializable

import entity.support.dateScheduler.CalendarSessionInfoIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CalendarSessionInfoIdentifierSerializable (
        val type: Int,
        val id: String? = null
){
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCalendarSessionInfoIdentifier(): CalendarSessionInfoIdentifier {
        return when(type) {
            0 -> CalendarSessionInfoIdentifier.Base
            // Type 1 needs a non-null id; a type 1 record without an id throws at the !! and never
            // reaches the else branch.
            1 -> CalendarSessionInfoIdentifier.Derived(id!!)
            else -> throw IllegalArgumentException("CalendarSessionInfoIdentifierSerializable toCalendarSessionInfoIdentifier with type $type")
        }
    }
}

/**
 * Writes type 0 with no id for the base identifier, and type 1 with the id for the derived one.
 * This is the same code mapping that toCalendarSessionInfoIdentifier reads back.
 */
fun CalendarSessionInfoIdentifier.toSerializable(): CalendarSessionInfoIdentifierSerializable = when(this) {
    is CalendarSessionInfoIdentifier.Base -> CalendarSessionInfoIdentifierSerializable(type = 0)
    is CalendarSessionInfoIdentifier.Derived -> CalendarSessionInfoIdentifierSerializable(type = 1, id = id)
}
