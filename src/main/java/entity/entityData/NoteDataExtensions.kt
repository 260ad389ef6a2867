/*
 * Extension setters that change a Whiteboard note's view config. Each one casts viewConfig to
 * NoteViewConfig.Whiteboard and copies it with a new background or canvas size. It then returns
 * copy(viewConfig = …) of the NoteData holding that new config.
 */
package entity.entityData

import entity.support.whiteboard.WhiteboardBackground
import org.welvitra.diary.appcore.entity.support.Color
import value.NoteViewConfig

/**
 * Whiteboard-only setters. Throw if called on a non-Whiteboard NoteData instance.
 */
fun NoteData.updateBackground(
    backgroundType: Int,
    gridSize: Double?,
    dotSpacing: Double?,
    color: Color?,
): NoteData {
    val whiteboardViewConfig = viewConfig as? NoteViewConfig.Whiteboard
        ?: error("updateBackground called on non-Whiteboard NoteData")
    // Codes 0, 1 and 2 select Plain, Grid and Dots, and color passes into all three. For example,
    // type 1 with a null gridSize gives Grid(20.0, color) and ignores dotSpacing.
    val newBackground = when (backgroundType) {
        0 -> WhiteboardBackground.Plain(color)
        1 -> WhiteboardBackground.Grid(gridSize ?: 20.0, color)
        2 -> WhiteboardBackground.Dots(dotSpacing ?: 20.0, color)
        else -> error("Unknown backgroundType: $backgroundType")
    }
    val newViewConfig = whiteboardViewConfig.copy(background = newBackground)
    return copy(viewConfig = newViewConfig)
}

/**
 * Whiteboard-only setter. Throws if called on a non-Whiteboard NoteData instance.
 */
fun NoteData.updateCanvasSize(width: Double, height: Double): NoteData {
    val whiteboardViewConfig = viewConfig as? NoteViewConfig.Whiteboard
        ?: error("updateCanvasSize called on non-Whiteboard NoteData")
    // Width and height go in unchecked, so zero or negative sizes are stored as given.
    val newViewConfig = whiteboardViewConfig.copy(canvasWidth = width, canvasHeight = height)
    return copy(viewConfig = newViewConfig)
}
