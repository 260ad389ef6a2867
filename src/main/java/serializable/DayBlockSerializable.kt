/*
 * Holds a day block's info and time ranges in serializable form, convertible to JSON or a
 * DayBlock.
 */
package serializable

import entity.support.DayBlock
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DayBlockSerializable(
        val info: String,
        val ranges: List<TimeOfDayRangeSerializable> = listOf()
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Each range converts in order, and an empty list yields a block with no ranges.
     */
    fun toDayBlock(): DayBlock {
        return DayBlock(
                info = info,
                ranges = ranges.map { it.toTimeOfDayRange() }
        )
    }
}
