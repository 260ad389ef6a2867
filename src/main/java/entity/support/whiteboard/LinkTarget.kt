/*
 * A link target is either a frame or element identified by id, or an x/y position with an optional
 * zoom.
 */
package entity.support.whiteboard

sealed class LinkTarget {
    abstract val targetId: String?

    data class Frame(val id: String) : LinkTarget() {
        override val targetId: String = id
    }

    data class Element(val id: String) : LinkTarget() {
        override val targetId: String = id
    }

    data class Position(val x: Double, val y: Double, val zoom: Double?) : LinkTarget() {
        /**
         * A position has no id, so its targetId is always null.
         */
        override val targetId: Nothing? get() = null
    }
}
