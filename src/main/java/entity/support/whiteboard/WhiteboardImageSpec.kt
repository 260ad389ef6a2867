/*
 * Describes an image's position, size and media id, with an optional aspect ratio.
 */
package entity.support.whiteboard

data class WhiteboardImageSpec(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val mediaId: String,
    val aspectRatio: Double? = null,
)
