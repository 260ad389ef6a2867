/*
 * Holds an objective type as one serializable integer code, and decodes it back through the same
 * class-to-code mapping used for encoding.
 */
package serializable

import entity.support.objective.ObjectiveType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ObjectiveTypeSerializable (
        val type: Int
){
    /**
     * Any code outside that mapping, such as 2, throws IllegalArgumentException.
     */
    fun toObjectiveType(): ObjectiveType {
        return when (type) {
            ObjectiveType.Single::class.intValue -> ObjectiveType.Single
            ObjectiveType.Repeatable::class.intValue -> ObjectiveType.Repeatable
            else -> throw IllegalArgumentException("GoalTypeSerializable toGoalType with type $type")
        }
    }

    fun stringify() = JSON.stringify(serializer(), this)
}
