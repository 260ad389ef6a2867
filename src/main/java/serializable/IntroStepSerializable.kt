/*
 * Stores an IntroStep as its integer value, converting via intValue and IntroStep.fromIntValue.
 */
package serializable

import entity.support.IntroStep
import kotlinx.serialization.Serializable

@Serializable
data class IntroStepSerializable(
    val type: Int
    ) {
    fun toIntroStep() = IntroStep.fromIntValue(type)
    companion object {
        fun fromIntroStep(step: IntroStep) = IntroStepSerializable(step.intValue)
    }
}
