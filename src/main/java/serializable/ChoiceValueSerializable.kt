/*
 * Holds a chosen tracker value as an id plus an optional raw integer intensity, which is rebuilt
 * into a ChoiceIntensity when converting back to the domain ChoiceValue.
 */
package serializable

import entity.support.tracker.ChoiceIntensity
import entity.support.tracker.ChoiceValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ChoiceValueSerializable(
        val id: String,
        val intensity: Int? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toChoiceValue(): ChoiceValue {
        // Both a null and the -1 marker yield no intensity; any other number, for example 3,
        // becomes ChoiceIntensity(value = 3).
        val actualIntensity: ChoiceIntensity? = if (intensity != null) {
            var intensityValue: Int? = intensity
            // -1 is stored when there is no intensity
            if (intensity == -1) {
                intensityValue = null
            }
            if (intensityValue != null) {
                ChoiceIntensity(value = intensityValue)
            } else null
        } else null
        return ChoiceValue(id = id, intensity = actualIntensity)
    }
}
