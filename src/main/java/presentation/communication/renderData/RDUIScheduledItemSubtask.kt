/*
 * Defines serializable render-data mirrors of scheduled-item subtasks and converts the UI model
 * into them. The sealed hierarchy separates wrapped completable items, habit completions and tree
 * nodes; tree nodes are either sections or leaf subtasks, and each carries a parent path and an
 * order. toRD maps each UI variant to its counterpart, converting nested values through their own
 * toRD calls. withState returns a copy of any variant with only the state replaced.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import ui.UIScheduledItemSubtask

/**The content to render for a subtask item */
@Serializable
sealed class RDUIScheduledItemSubtask(){
    /**
     * Nullable at this level; HabitCompletion narrows it to non-null, and toRD always builds a
     * Section with null here.
     */
    abstract val state: RDCompletableItemState?
    abstract val dueDate: RDDateTimeDate?
    abstract val id: String
    /**
     * For CompletableItem, toRD takes this from the wrapped item's title; for HabitCompletion, it
     * takes it from habit.title.
     */
    abstract val title: String

    /**A subtask corresponding to a completable item, not a sub-section */
    @Serializable
    data class CompletableItem(
        val item: RDCompletableItem,
        override val state: RDCompletableItemState?,
        override val dueDate: RDDateTimeDate?,
        override val id: String,
        override val title: String,
    ): RDUIScheduledItemSubtask()

    /**The completion information for a habit */
    @Serializable
    data class HabitCompletion(
        override val id: String,
        val habit: RDUIItem.Valid,
        override val title: String,
        val completions: Double?,
        override val state: RDCompletableItemState,
        val completionState: RDHabitRecordSlotState,
        override val dueDate: RDDateTimeDate?,
        val actions: List<RDUICompletionAction>,
    ): RDUIScheduledItemSubtask()

    /**
     * Tree nodes: parentPath holds the chain of items above the node, and order is a Double
     * position among nodes. toRD passes order through as is and converts each parentPath entry one
     * by one, keeping the list order.
     */
    @Serializable
    sealed class  SubtaskNode(
    ): RDUIScheduledItemSubtask() {
        abstract val parentPath: List<RDUIItem.Valid>
        abstract val order: Double

        /**A sub-section of another section or the item root */
        @Serializable
        data class Section(
            override val id: String,
            override val title: String,
            override val state: RDCompletableItemState?,
            override val dueDate: RDDateTimeDate?,
            override val parentPath: List<RDUIItem.Valid>,
            override val order: Double
        ): SubtaskNode()

        /**
         * Leaf subtasks add note and comment rich content, which sections do not have.
         */
        @Serializable
        sealed class Subtask(): SubtaskNode() {
            abstract val note: RDUIRichContent
            abstract val comment: RDUIRichContent

            /**
             * Same fields as Once and Repeatable, plus a reference to the habit it belongs to.
             */
            @Serializable
            data class HabitSubtask(
                override val id: String,
                override val title: String,
                override val state: RDCompletableItemState?,
                override val dueDate: RDDateTimeDate?,
                override val parentPath: List<RDUIItem.Valid>,
                override val note: RDUIRichContent,
                override val comment: RDUIRichContent,
                override val order: Double,
                val habit: RDUIItem.Valid,
            ): Subtask()

            /**
             * Once and Repeatable have identical fields, so the variant type alone tells them
             * apart; in serialized form they differ only by the class discriminator.
             */
            @Serializable
            data class Once(
                override val id: String,
                override val title: String,
                override val state: RDCompletableItemState?,
                override val dueDate: RDDateTimeDate?,
                override val parentPath: List<RDUIItem.Valid>,
                override val note: RDUIRichContent,
                override val comment: RDUIRichContent,
                override val order: Double
            ): Subtask()

            @Serializable
            data class Repeatable(
                override val id: String,
                override val title: String,
                override val state: RDCompletableItemState?,
                override val dueDate: RDDateTimeDate?,
                override val parentPath: List<RDUIItem.Valid>,
                override val note: RDUIRichContent,
                override val comment: RDUIRichContent,
                override val order: Double
            ): Subtask()
        }
    }
}

/**
 * The when has no else branch, so it must cover every UI variant; a new UI variant needs a
 * matching branch here or this will not compile.
 */
fun UIScheduledItemSubtask.toRD(): RDUIScheduledItemSubtask {
    return when (this) {
        is UIScheduledItemSubtask.CompletableItem -> {
            // Id, title, state and validity come from the wrapped item; only the wrapper's due
            // date is used, as dueDate.
            RDUIScheduledItemSubtask.CompletableItem(
                item = item.toRD(),
                state = item.state.toRD(),
                dueDate = dueDate?.toRD(),
                id = item.id,
                title = item.title,
            )
        }
        is UIScheduledItemSubtask.SubtaskNode.Subtask.Once -> {
            // Leaf subtasks keep their own state and due date; a null due date stays null, while
            // state is always converted.
            RDUIScheduledItemSubtask.SubtaskNode.Subtask.Once(
                id = id,
                title = title,
                state = state.toRD(),
                dueDate = dueDate?.toRD(),
                parentPath = parentPath.map { it.toRD() },
                note = note.toRD(),
                comment = comment.toRD(),
                order = order
            )
        }
        is UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> {
            RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable(
                id = id,
                title = title,
                state = state.toRD(),
                dueDate = dueDate?.toRD(),
                parentPath = parentPath.map { it.toRD() },
                note = note.toRD(),
                comment = comment.toRD(),
                order = order
            )
        }
        is UIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> {
            RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask(
                id = id,
                title = title,
                state = state.toRD(),
                dueDate = dueDate?.toRD(),
                parentPath = parentPath.map { it.toRD() },
                note = note.toRD(),
                comment = comment.toRD(),
                order = order,
                habit = habit.toRD()
            )
        }
        is UIScheduledItemSubtask.SubtaskNode.Section -> {
            // Sections carry no state and no due date
            RDUIScheduledItemSubtask.SubtaskNode.Section(
                id,
                title,
                null,
                null,
                parentPath.map { it.toRD() },
                order
            )
        }
        is UIScheduledItemSubtask.HabitCompletion -> {
            // The RD variant requires a non-null state, so a UI habit completion whose state is
            // null throws NullPointerException at the !! below instead of producing a value.
            RDUIScheduledItemSubtask.HabitCompletion(
                id = id,
                habit = habit.toRD(),
                title = habit.title,
                completions = completions,
                state = state!!.toRD(),
                completionState = completionState.toRD(),
                dueDate = dueDate?.toRD(),
                actions = actions.map { it.toRD() }
            )
        }
    }
}

/**
 * Every branch uses the data-class copy, so the receiver is left unchanged and the result keeps
 * the same variant and all other fields. Sections, which toRD creates with a null state, also take
 * the given state here. An example: a Once whose state is null, called with state S, becomes a new
 * Once with state S and an identical id, title, path and order.
 */
fun RDUIScheduledItemSubtask.withState(state: RDCompletableItemState): RDUIScheduledItemSubtask {
    return when (this) {
        is RDUIScheduledItemSubtask.CompletableItem -> {
            copy(state = state)
        }
        is RDUIScheduledItemSubtask.HabitCompletion -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Subtask.Once -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Section -> copy(state = state)
    }
}
