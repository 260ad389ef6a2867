package serializable

import entity.support.whiteboard.WhiteboardBackground
import kotlin.reflect.KClass
import org.welvitra.diary.appcore.entity.support.Color
import value.NoteViewConfig

/**
 * Null and 0 both give a plain background, and an unknown type throws. A missing grid size or dot
 * spacing falls back to 20.0. Color is parsed only when a hex string is present.
 */
fun Int?.toWhiteboardBackground(gridSize: Double?, dotSpacing: Double?, colorHex: String?): WhiteboardBackground {
    val color = colorHex?.let { Color.parse(it) }
    return when (this) {
        null, 0 -> WhiteboardBackground.Plain(color = color)
        1 -> WhiteboardBackground.Grid(gridSize = gridSize ?: 20.0, color = color)
        2 -> WhiteboardBackground.Dots(dotSpacing = dotSpacing ?: 20.0, color = color)
        else -> throw IllegalArgumentException("Unknown backgroundType: $this")
    }
}

fun NoteViewConfig.toSerializable(): NoteViewConfigSerializable {
    when(this) {
        is NoteViewConfig.Collection.Table -> {
            return NoteViewConfigSerializable(noteView = NoteViewConfig.Collection.Table::class.intValue, groupOption = groupOption?.toSerializable())
        }
        is NoteViewConfig.Collection.List -> {
            return NoteViewConfigSerializable(noteView = NoteViewConfig.Collection.List::class.intValue, groupOption = groupOption?.toSerializable())
        }
        is NoteViewConfig.Whiteboard -> {
            return NoteViewConfigSerializable(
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

val NoteViewConfig.intValue: Int
    get() = this::class.intValue

// Table = 0, List = 1, Whiteboard = 2
val <T : NoteViewConfig> KClass<T>.intValue: Int
    get() = when (this) {
        // These codes are written into serialized configs, so an existing number must keep its
        // meaning. Any other NoteViewConfig class throws.
        NoteViewConfig.Collection.Table::class -> 0
        NoteViewConfig.Collection.List::class -> 1
        NoteViewConfig.Whiteboard::class -> 2
        else -> throw IllegalArgumentException()
    }
