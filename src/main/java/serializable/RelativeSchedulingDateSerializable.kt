/*
 * Holds a RelativeSchedulingDate as a flat record whose integer type picks the variant: 0 is
 * Exact, 1 is DateOfTheme and 2 is DateWithBlock. toRelativeSchedulingDate rebuilds that variant,
 * and stringify encodes the record with the JSON component.
 */
package serializable

import entity.support.dateScheduler.RelativeSchedulingDate
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class RelativeSchedulingDateSerializable(
        val type: Int,
        val afterAtLeastNumberOfDay: Int,
        val theme: String? = null,
        val block: String? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toRelativeSchedulingDate(): RelativeSchedulingDate {
        // For type 1 theme must be non-null, and for type 2 block must be non-null, or the !!
        // throws; any other type throws IllegalArgumentException.
        return when (type) {
            0 -> RelativeSchedulingDate.Exact(afterAtLeastNumberOfDay)
            1 -> RelativeSchedulingDate.DateOfTheme(afterAtLeastNumberOfDay, theme!!)
            2 -> RelativeSchedulingDate.DateWithBlock(afterAtLeastNumberOfDay, block!!)
            else -> throw IllegalArgumentException("RelativeSchedulingDateSerializable toRelativeSchedulingDate with type $type")
        }
    }
}
