/*
 * Describes how a note is shown: a whiteboard with canvas size and background, or a list or table
 * collection with an optional grouping.
 */
package value

import entity.support.whiteboard.WhiteboardBackground

sealed class NoteViewConfig {
    data class Whiteboard(
        val canvasWidth: Double,
        val canvasHeight: Double,
        val background: WhiteboardBackground
    ) : NoteViewConfig() {
        companion object {
            const val DEFAULT_CANVAS_SIZE = 4000.0
        }
    }

    /**
     * Subclasses override groupOption so that it becomes part of their generated equals and copy.
     */
    sealed class Collection(
        open val groupOption: CollectionGroupOption?
    ) : NoteViewConfig() {
        data class List(override val groupOption: CollectionGroupOption?) : Collection(groupOption)
        data class Table(override val groupOption: CollectionGroupOption?) : Collection(groupOption)
    }
}
