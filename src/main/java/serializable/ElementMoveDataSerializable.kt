/*
 * Holds an element id with x and y coordinates as a serializable record, which can be written as a
 * JSON string or turned back into an ElementMoveData.
 */
package serializable

import entity.support.whiteboard.ElementMoveData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ElementMoveDataSerializable(
        val elementId: String,
        val x: Double,
        val y: Double
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
    fun toElementMoveData(): ElementMoveData{
        return ElementMoveData(elementId, x, y)
    }
}
