/*
 * Converts domain subtask snapshots into a serializable render-data form. The sealed hierarchy has
 * three concrete shapes: a completable item, a habit completion, and subtask nodes. Sections and
 * subtasks are both subtask nodes, so they share an order and a parentPath. toRD picks the target
 * class by the source subclass and converts nested values through their own toRD extensions.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.isNotBlank
import entity.support.snapshot.ScheduledItemSubtaskSnapshot

@Serializable
sealed class RDScheduledItemSubtaskSnapshot {
    abstract val id: String
    abstract val title: String

    @Serializable
    data class CompletableItem(
        override val id: String,
        override val title: String,
        val item: RDCompletableItem
    ) : RDScheduledItemSubtaskSnapshot()

    /**
     * toRD fills title from the habit's title, so it always equals habit.title.
     */
    @Serializable
    data class HabitCompletion(
        override val id: String,
        override val title: String,
        val habit: RDSimpleEntitySnapshot,
        val completions: Double?,
        val state: RDHabitRecordSlotState
    ) : RDScheduledItemSubtaskSnapshot()

    @Serializable
    sealed class SubtaskNode : RDScheduledItemSubtaskSnapshot() {
        /**
         * order is copied unchanged from the domain node, and nothing in this file sorts by it.
         */
        abstract val order: Double
        abstract val parentPath: List<RDSimpleEntitySnapshot>

        @Serializable
        data class Section(
            override val id: String,
            override val title: String,
            override val parentPath: List<RDSimpleEntitySnapshot>,
            override val order: Double
        ) : SubtaskNode()

        /**
         * hasNote and hasComment only say whether the note and comment are non-blank; the text
         * itself is not carried.
         */
        @Serializable
        data class Subtask(
            override val id: String,
            override val title: String,
            override val parentPath: List<RDSimpleEntitySnapshot>,
            override val order: Double,
            val state: RDCompletableItemState,
            val hasNote: Boolean,
            val hasComment: Boolean,
            val dueDate: RDDateTimeDate?
        ) : SubtaskNode()
    }
}

/**
 * parentPath keeps its element order when mapped, a null dueDate stays null, and completions
 * passes through as is, including null.
 */
fun ScheduledItemSubtaskSnapshot.toRD(): RDScheduledItemSubtaskSnapshot {
  return when (this) {
    is ScheduledItemSubtaskSnapshot.CompletableItem -> RDScheduledItemSubtaskSnapshot
      .CompletableItem(
        id,
        title,
        item.toRD()
      )

    is ScheduledItemSubtaskSnapshot.HabitCompletion -> RDScheduledItemSubtaskSnapshot
      .HabitCompletion(
        id,
        habit.title,
        habit.toRD(),
        completions,
        state.toRD()
      )

    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask -> RDScheduledItemSubtaskSnapshot
      .SubtaskNode.Subtask(
        id,
        title,
        parentPath.map { it.toRD() },
        order,
        state.toRD(),
        note.isNotBlank(),
        comment.isNotBlank(),
        dueDate?.toRD()
      )

    is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> RDScheduledItemSubtaskSnapshot
      .SubtaskNode.Section(
        id = id,
        title = title,
        parentPath = parentPath.map { it.toRD() },
        order = order
      )
  }
}
