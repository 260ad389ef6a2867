/*
 * Describes the whiteboard canvas backdrop as plain, grid or dotted, each with an integer type
 * code passed to the base class and an optional colour.
 */
package entity.support.whiteboard

import org.welvitra.diary.appcore.entity.support.Color

sealed class WhiteboardBackground(val intValue: Int) {
    abstract val color: Color?

    data class Plain(override val color: Color? = null) : WhiteboardBackground(TYPE_PLAIN)
    data class Grid(
        val gridSize: Double = DEFAULT_GRID_SIZE,
        override val color: Color? = null
    ) : WhiteboardBackground(TYPE_GRID)
    data class Dots(
        val dotSpacing: Double = DEFAULT_DOT_SPACING,
        override val color: Color? = null
    ) : WhiteboardBackground(TYPE_DOTS)

    companion object {
        const val TYPE_PLAIN = 0
        const val TYPE_GRID = 1
        const val TYPE_DOTS = 2
        // Grid and Dots use a spacing of 20.0 when none is given.
        const val DEFAULT_GRID_SIZE = 20.0
        const val DEFAULT_DOT_SPACING = 20.0
    }
}
