/*
 * Serializable copy of a canvas point that can render itself as JSON or convert back.
 */
package serializable

import entity.support.whiteboard.CanvasPoint
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CanvasPointSerializable(val x: Double, val y: Double, val pressure: Double? = null) {
    fun stringify(): String = JSON.stringify(CanvasPointSerializable.serializer(), this)
    fun toCanvasPoint() =  CanvasPoint(x, y, pressure)
}
