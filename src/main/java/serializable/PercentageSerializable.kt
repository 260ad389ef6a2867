/*
 * Wraps a Percentage's base-1 double in a serializable class that can be turned into a JSON string
 * or back into a Percentage.
 */
package serializable

import data.Percentage
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PercentageSerializable(
        val base1Double: Double
) {
    fun stringify() = JSON.stringify(serializer(),this)

    fun toPercentage(): Percentage {
        return Percentage(base1Double)
    }
}
