/*
 * Carries a slider stop's id, order and label as a JSON-serializable record, and turns it back
 * into a SliderStop.
 */
package serializable

import entity.support.tracker.SliderStop
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class SliderStopSerializable(
    val id: String,
    val order: Double,
    val label: String,
) {

    fun stringify() = JSON.stringify(serializer(), this)

    fun toSliderStop(): SliderStop? {
        // If the SliderStop constructor throws, the error is logged and null is returned, so
        // callers must handle a missing stop.
        return try {
            SliderStop(id, order, label)
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }
}
