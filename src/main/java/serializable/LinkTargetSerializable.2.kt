package serializable

import entity.support.whiteboard.LinkTarget
import kotlin.reflect.KClass

fun LinkTarget.toSerializable(): LinkTargetSerializable {
    return when (this) {
        is LinkTarget.Element -> {
            LinkTargetSerializable(LinkTarget.Element::class.getIntValue(), elementId = this.id)
        }
        is LinkTarget.Frame -> {
            LinkTargetSerializable(LinkTarget.Frame::class.getIntValue(), elementId = this.id)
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
 * The codes 0, 1 and 2 are the stored type tags and must not be renumbered. Any other class throws
 * IllegalArgumentException.
 */
fun <T: LinkTarget> KClass<T>.getIntValue(): Int {
    return when (this) {
        LinkTarget.Element::class -> 0
        LinkTarget.Frame::class -> 1
        LinkTarget.Position::class -> 2
        else -> throw IllegalArgumentException()
    }
}
