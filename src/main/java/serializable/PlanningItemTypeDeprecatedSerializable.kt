/*
 * Holds a deprecated planning item type as an integer code for JSON, mapping code 0 to TASK and
 * code 1 to EVENT.
 */
package serializable

import entity.support.dateScheduler.PlanningItemTypeDeprecated
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@kotlinx.serialization.Serializable
data class PlanningItemTypeDeprecatedSerializable constructor(
    val type: Int
) {
    fun toPlanningItemTypeDeprecated(): PlanningItemTypeDeprecated {
        // Any other code, for example 2, throws IllegalArgumentException.
        return when (type) {
            0 -> PlanningItemTypeDeprecated.TASK
            1 -> PlanningItemTypeDeprecated.EVENT
            else -> throw IllegalArgumentException()
        }
    }
    fun stringify(): String {
        return JSON.stringify(PlanningItemTypeDeprecatedSerializable.serializer(), this)
    }
}
