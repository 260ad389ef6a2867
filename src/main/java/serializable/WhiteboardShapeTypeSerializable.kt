/*
 * Wraps a whiteboard shape type as its integer code for JSON serialization and restores the type
 * through the domain's integer lookup.
 */
package serializable

import entity.support.whiteboard.WhiteboardShapeType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class WhiteboardShapeTypeSerializable(
    val intValue: Int
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toWhiteboardShapeType() = WhiteboardShapeType.fromIntValue(intValue)
}
