/*
 * Converts NoteViewConfig values to and from a flat record of nullable fields that is written as
 * JSON. Each config variant maps to an integer code through KClass.intValue. toSerializable fills
 * only the fields its variant uses, and toNoteViewConfig reads the code back, supplying defaults
 * for absent fields. Whiteboard backgrounds are stored as a background code plus an optional grid
 * size, dot spacing and color hex, and are rebuilt by toWhiteboardBackground.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.NoteViewConfig
import entity.support.whiteboard.WhiteboardBackground
import kotlin.reflect.KClass
import org.welvitra.diary.appcore.entity.support.Color

@Serializable
data class NoteViewConfigSerializable(
    val type: Int? = null,
    val groupOption: CollectionGroupOptionSerializable? = null,
    val canvasWidth: Double? = null,
    val canvasHeight: Double? = null,
    val backgroundType: Int? = null,
    val backgroundGridSize: Double? = null,
    val backgroundDotSpacing: Double? = null,
    val backgroundColor: String? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)
    
    fun toNoteViewConfig(): NoteViewConfig {
        // A missing type is read as 0, so a record with every field null decodes as a Table with
        // no group option.
        val t = type ?: 0
        return when (t) {
            NoteViewConfig.Collection.Table::class.intValue -> {
                NoteViewConfig.Collection.Table(groupOption?.toCollectionGroupOption())
            }
            NoteViewConfig.Collection.List::class.intValue -> {
                NoteViewConfig.Collection.List(groupOption?.toCollectionGroupOption())
            }
            NoteViewConfig.Whiteboard::class.intValue -> {
                // Absent canvas dimensions default to 4000.0 each. The background fields are
                // passed on unchanged for toWhiteboardBackground to interpret.
                NoteViewConfig.Whiteboard(
                    canvasWidth ?: 4000.0,
                    canvasHeight ?: 4000.0,
                    backgroundType.toWhiteboardBackground(backgroundGridSize, backgroundDotSpacing, backgroundColor)
                )
            }
            else -> throw IllegalArgumentException("NoteViewConfigSerializable unknown type: $type")
        }
    }
}

/**
 * A null code decodes the same as 0, to Plain. Size fields that the chosen kind doesn't use are
 * ignored. For example, code 1 with a null gridSize gives Grid with gridSize 20.0. Any code
 * outside 0–2 throws.
 */
fun Int?.toWhiteboardBackground(gridSize: Double?, dotSpacing: Double?, colorHex: String?): WhiteboardBackground {
    // The color is parsed for every background kind, and a null hex gives a null color.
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
            return NoteViewConfigSerializable(type = NoteViewConfig.Collection.Table::class.intValue, groupOption = groupOption?.toSerializable())
        }
        is NoteViewConfig.Collection.List -> {
            return NoteViewConfigSerializable(type = NoteViewConfig.Collection.List::class.intValue, groupOption = groupOption?.toSerializable())
        }
        is NoteViewConfig.Whiteboard -> {
            // The safe casts set at most one of grid size and dot spacing, and leave the other
            // null.
            return NoteViewConfigSerializable(
                type = NoteViewConfig.Whiteboard::class.intValue,
                canvasWidth = canvasWidth,
                canvasHeight = canvasHeight,
                backgroundType = background.intValue,
                backgroundGridSize = (background as? WhiteboardBackground.Grid)?.gridSize,
                backgroundDotSpacing = (background as? WhiteboardBackground.Dots)?.dotSpacing,
                backgroundColor = background.color?.hexValue
            )
        }
    }
}

/**
 * Delegates to the runtime class, so it throws for any subclass not mapped below.
 */
val NoteViewConfig.intValue: Int
    get() = this::class.intValue

// Table = 0, List = 1, Whiteboard = 2
val <T : NoteViewConfig> KClass<T>.intValue: Int
    get() = when (this) {
        // These codes are stored in JSON and read back by toNoteViewConfig, so changing them
        // breaks records that were already saved.
        NoteViewConfig.Collection.Table::class -> 0
        NoteViewConfig.Collection.List::class -> 1
        NoteViewConfig.Whiteboard::class -> 2
        else -> throw IllegalArgumentException()
    }
