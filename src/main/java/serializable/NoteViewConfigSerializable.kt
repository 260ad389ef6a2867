package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.NoteViewConfig

/**
 * Every field defaults to null so records missing a key still decode. Each type reads only its own
 * fields.
 */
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
        // A missing type is read as 0, so it takes whichever branch maps to 0. Any type no branch
        // matches throws IllegalArgumentException.
        val t = type ?: 0
        return when (t) {
            NoteViewConfig.Collection.Table::class.getIntValue() -> {
                NoteViewConfig.Collection.Table(groupOption?.toCollectionGroupOption())
            }
            NoteViewConfig.Collection.List::class.getIntValue() -> {
                NoteViewConfig.Collection.List(groupOption?.toCollectionGroupOption())
            }
            NoteViewConfig.Whiteboard::class.getIntValue() -> {
                // Missing canvas sizes fall back to 4000 by 4000.
                NoteViewConfig.Whiteboard(
                    canvasWidth ?: 4000.0,
                    canvasHeight ?: 4000.0,
                    toWhiteboardBackground(backgroundType, backgroundGridSize, backgroundDotSpacing, backgroundColor)
                )
            }
            else -> throw IllegalArgumentException("NoteViewConfigSerializable unknown type: $type")
        }
    }
}
