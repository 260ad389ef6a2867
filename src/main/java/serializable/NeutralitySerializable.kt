/*
 * Stores a Neutrality as an integer code for JSON and maps that code back to the matching
 * Neutrality.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.Neutrality

@Serializable
data class NeutralitySerializable(
        val type: Int
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toNeutrality(): Neutrality {
        // Codes come from getIntValue: 2 is Positive, 1 Neutral and 0 Negative, and any other
        // number throws.
        return when(type) {
            getIntValue(Neutrality.Positive::class) -> Neutrality.Positive
            getIntValue(Neutrality.Neutral::class) -> Neutrality.Neutral
            getIntValue(Neutrality.Negative::class) -> Neutrality.Negative
            else -> throw IllegalArgumentException("NeutralitySerializable toNeutrality with type $type")
        }
    }
}
