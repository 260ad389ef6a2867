package serializable

import entity.support.whiteboard.LinkTarget
import kotlinx.serialization.Serializable

@Serializable
data class LinkTargetSerializable (
        val type: Int,
        val id: String? = null,
        val x: Double? = null,
        val y: Double? = null,
        val zoom: Double? = null
) {
    /**
     * Element and Frame throw if id is null; Position treats missing x or y as 0.0 and leaves zoom
     * null.
     */
    fun toLinkTarget(): LinkTarget = when (type) {
        LinkTarget.Element::class.getIntValue() -> LinkTarget.Element(id!!)
        LinkTarget.Frame::class.getIntValue() -> LinkTarget.Frame(id!!)
        LinkTarget.Position::class.getIntValue() -> LinkTarget.Position(x ?: 0.0, y ?: 0.0, zoom)
        else -> throw IllegalArgumentException("LinkTargetSerializable toLinkTarget with type $type")
    }
}
