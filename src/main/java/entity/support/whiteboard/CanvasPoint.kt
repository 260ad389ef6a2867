/*
 * Holds one canvas coordinate pair and an optional pressure reading, which is null when none is
 * given.
 */
package entity.support.whiteboard

data class CanvasPoint(
    val x: Double,
    val y: Double,
    val pressure: Double? = null,
)
