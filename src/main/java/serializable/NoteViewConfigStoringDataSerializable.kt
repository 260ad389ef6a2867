package serializable

import entity.support.whiteboard.WhiteboardBackground
import value.NoteViewConfig

/**
 * Stamped on every stored config built here.
 */
private const val CURRENT_SCHEMA = 3

/**
 * Same layout as toSerializable plus the schema number; Table and List carry only their group
 * option.
 */
fun NoteViewConfig.toStoringDataSerializable(): NoteViewConfigStoringDataSerializable {
    when(this) {
        is NoteViewConfig.Collection.Table -> {
            return NoteViewConfigStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                noteView = NoteViewConfig.Collection.Table::class.intValue,
                groupOption = groupOption?.toSerializable()
            )
        }
        is NoteViewConfig.Collection.List -> {
            return NoteViewConfigStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                noteView = NoteViewConfig.Collection.List::class.intValue,
                groupOption = groupOption?.toSerializable()
            )
        }
        is NoteViewConfig.Whiteboard -> {
            return NoteViewConfigStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                noteView = NoteViewConfig.Whiteboard::class.intValue,
                canvasWidth = canvasWidth,
                canvasHeight = canvasHeight,
                backgroundType = background.intValue,
                gridSize = (background as? WhiteboardBackground.Grid)?.gridSize,
                dotSpacing = (background as? WhiteboardBackground.Dots)?.dotSpacing,
                backgroundColor = background.color?.hexValue
            )
        }
    }
}
