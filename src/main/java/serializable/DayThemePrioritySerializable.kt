/*
 * Carries a DayThemePriority as its integer value so that kotlinx serialization can write it as
 * JSON, and maps that integer back to the enum constant.
 */
package serializable

import entity.intValue
import entity.support.DayThemePriority
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DayThemePrioritySerializable(val type: Int) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toDayThemePriority(): DayThemePriority {
        // An integer matching none of the three intValue constants throws IllegalArgumentException
        // with no message.
        return when (type) {
            DayThemePriority.LOW.intValue -> DayThemePriority.LOW
            DayThemePriority.MEDIUM.intValue -> DayThemePriority.MEDIUM
            DayThemePriority.HIGH.intValue -> DayThemePriority.HIGH
            else -> throw IllegalArgumentException()
        }
    }
}
