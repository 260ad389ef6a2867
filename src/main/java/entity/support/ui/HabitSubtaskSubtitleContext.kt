package entity.support.ui

/**
 * Context for the subtitle shown next to a habit-subtask row.
 */
sealed class HabitSubtaskSubtitleContext private constructor() {
    /** Linked to a task. [taskTitle] is the task's title. */
    data class LinkedToTask(
        val taskTitle: String,
    ) : HabitSubtaskSubtitleContext()

    /** Linked to a collection. [collectionTitle] is the collection's title. */
    data class LinkedToCollection(
        val collectionTitle: String,
    ) : HabitSubtaskSubtitleContext()

    /** Linked to an outline note. [noteTitle] is the note's title. */
    data class LinkedToOutlineNote(
        val noteTitle: String,
    ) : HabitSubtaskSubtitleContext()

    /** Bound to the slot labelled [slotLabel]. */
    data class SlotBound(
        val slotLabel: String,
    ) : HabitSubtaskSubtitleContext()

    /** The linked item is archived. */
    data object LinkedItemArchived : HabitSubtaskSubtitleContext()

    /** The linked item was completed elsewhere. */
    data object LinkedItemCompletedElsewhere : HabitSubtaskSubtitleContext()

    /** Part of a variant pool. */
    data object VariantPool : HabitSubtaskSubtitleContext()
}
