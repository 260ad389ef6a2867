/*
 * Converts LinkTarget variants to and from a flat record tagged by an integer type code from
 * KClass.getIntValue; toSerializable fills only the fields its variant uses, and toLinkTarget
 * reads the code back to choose the variant.
 */
package serializable

import entity.support.whiteboard.LinkTarget
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

@Serializable
data class LinkTargetSerializable (
        val type: Int,
        val id: String? = null,
        val x: Double? = null,
        val y: Double? = null,
        val zoom: Double? = null
) {
    /**
     * Element and Frame need a non-null id or the !! throws; Position reads a missing x or y as
     * 0.0 but leaves zoom null; any other code throws.
     */
    fun toLinkTarget(): LinkTarget = when (type) {
        LinkTarget.Element::class.getIntValue() -> LinkTarget.Element(id!!)
        LinkTarget.Frame::class.getIntValue() -> LinkTarget.Frame(id!!)
        LinkTarget.Position::class.getIntValue() -> LinkTarget.Position(x ?: 0.0, y ?: 0.0, zoom)
        else -> throw IllegalArgumentException("LinkTargetSerializable toLinkTarget with type $type")
    }
}

fun LinkTarget.toSerializable(): LinkTargetSerializable {
    return when (this) {
        is LinkTarget.Element -> {
            LinkTargetSerializable(LinkTarget.Element::class.getIntValue(), id = this.id)
        }
        is LinkTarget.Frame -> {
            LinkTargetSerializable(LinkTarget.Frame::class.getIntValue(), id = this.id)
        }
        is LinkTarget.Position -> {
            LinkTargetSerializable(LinkTarget.Position::class.getIntValue(), x = this.x, y = this.y, zoom = this.zoom)
        }
    }
}

fun LinkTarget.getIntValue(): Int {
    return this::class.getIntValue()
}

/**
 * Element is 0, Frame 1, Position 2; any other class throws IllegalArgumentException.
 */
fun <T: LinkTarget> KClass<T>.getIntValue(): Int {
    return when (this) {
        LinkTarget.Element::class -> 0
        LinkTarget.Frame::class -> 1
        LinkTarget.Position::class -> 2
        else -> throw IllegalArgumentException()
    }
}
