/*
 * Serializable mirror of LineSegment: stringify encodes it as JSON with the generated serializer,
 * and toLineSegment rebuilds the segment, converting each point back.
 */
package serializable

import entity.support.whiteboard.LineSegment
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class LineSegmentSerializable (
    val id: String,
    val points: List<CanvasPointSerializable>
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toLineSegment(): LineSegment = LineSegment(id, points.map { it.toCanvasPoint() })
}
