package serializable

import kotlinx.serialization.Serializable
import presentation.screen.intro.ProgressType

/**
 * The serializable form of [ProgressType] that the intro progress events carry: Goal 0, Plan 1,
 * Project 2. Any other code throws IllegalArgumentException.
 */
@Serializable
data class ProgressTypeSerializable(
        val type: Int
) {
    fun toProgressType(): ProgressType {
        return when (type) {
            0 -> ProgressType.Goal
            1 -> ProgressType.Plan
            2 -> ProgressType.Project
            else -> throw IllegalArgumentException("ProgressTypeSerializable toProgressType with type $type")
        }
    }
}
