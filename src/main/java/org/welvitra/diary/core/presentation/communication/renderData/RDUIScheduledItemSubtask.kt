/*
 * Render data for the subtasks listed under a scheduled item, as a sealed hierarchy so a `when`
 * over it can cover every variant. The base type carries id, title, state and due date.
 * SubtaskNode adds a parent path and a Double order, Subtask adds note and comment, and Section
 * keeps only the node fields. Each variant redeclares the inherited values as constructor
 * properties and passes them up to its parent's constructor.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * State and due date are nullable here. A variant may narrow one to non-null, as HabitCompletion
 * does with state.
 */
sealed class RDUIScheduledItemSubtask(
    open val id: String,
    open val title: String,
    open val state: RDCompletableItemState?,
    open val dueDate: RDDateTimeDate?) {

    /**
     * The title is not a constructor parameter: the base title comes from habit.title, so renaming
     * the habit changes this title too. State is non-null, and completions may be null alongside a
     * separate completion slot state and a list of actions.
     */
    data class HabitCompletion(
        override val id: String,
        val habit: RDUIItem.Valid,
        val completions: Double?,
        override val state: RDCompletableItemState,
        val completionState: RDHabitRecordSlotState,
        override val dueDate: RDDateTimeDate?,
        val actions: List<RDUICompletionAction>
    ): RDUIScheduledItemSubtask(
        id,
        habit.title,
        state,
        dueDate
    )

    /**
     * The title and id are passed next to the wrapped item rather than read from it, so the shown
     * title can differ from anything the item holds.
     */
    data class CompletableItem(
        val item: RDCompletableItem,
        override val state: RDCompletableItemState?,
        override val dueDate: RDDateTimeDate?,
        override val id: String,
        override val title: String
    ): RDUIScheduledItemSubtask(
        id,
        title,
        state,
        dueDate
    )

    /**
     * Every node has a parentPath of valid items and an order value, whether it is a subtask or a
     * section.
     */
    sealed class  SubtaskNode(override val id: String,
                              override val title: String,
                              override val state: RDCompletableItemState?,
                              override val dueDate: RDDateTimeDate?,
                              open val parentPath: List<RDUIItem.Valid>,
                              open val order: Double
    ): RDUIScheduledItemSubtask(id, title, state, dueDate) {

        /**
         * Note and comment are non-null rich content for all three subtask kinds; only
         * HabitSubtask adds a field beyond these.
         */
        sealed class Subtask(override val id: String,
                             override val title: String,
                             override val state: RDCompletableItemState?,
                             override val dueDate: RDDateTimeDate?,
                             override val parentPath: List<RDUIItem.Valid>,
                             override val order: Double,
                             open val note: RDUIRichContent,
                             open val comment: RDUIRichContent
        ): SubtaskNode(
            id,
            title,
            state,
            dueDate,
            parentPath,
            order
        ) {
            /**
             * Once and Repeatable have identical fields and differ only in type, so code tells
             * them apart with an `is` check. Because data class equality also compares the class,
             * a Once and a Repeatable with the same values are not equal.
             */
            data class Once(override val id: String,
                            override val title: String,
                            override val state: RDCompletableItemState?,
                            override val dueDate: RDDateTimeDate?,
                            override val parentPath: List<RDUIItem.Valid>,
                            override val note: RDUIRichContent,
                            override val comment: RDUIRichContent,
                            override val order: Double
            ): Subtask(
                id,
                title,
                state,
                dueDate,
                parentPath,
                order,
                note,
                comment
            )

            /**
             * Same fields as Once; being Repeatable is carried by the type alone.
             */
            data class Repeatable(override val id: String,
                                  override val title: String,
                                  override val state: RDCompletableItemState?,
                                  override val dueDate: RDDateTimeDate?,
                                  override val parentPath: List<RDUIItem.Valid>,
                                  override val note: RDUIRichContent,
                                  override val comment: RDUIRichContent,
                                  override val order: Double
            ): Subtask(
                id,
                title,
                state,
                dueDate,
                parentPath,
                order,
                note,
                comment
            )

            /**
             * A subtask that is a habit's; it carries the habit besides the Once fields.
             */
            data class HabitSubtask(override val id: String,
                                    override val title: String,
                                    override val state: RDCompletableItemState?,
                                    override val dueDate: RDDateTimeDate?,
                                    override val parentPath: List<RDUIItem.Valid>,
                                    override val note: RDUIRichContent,
                                    override val comment: RDUIRichContent,
                                    override val order: Double,
                                    val habit: RDUIItem.Valid
            ): Subtask(
                id,
                title,
                state,
                dueDate,
                parentPath,
                order,
                note,
                comment
            )
        }

        /**
         * A Section is a node with no note or comment, so code that needs those must match on
         * Subtask rather than on SubtaskNode.
         */
        data class Section(
            override val id: String,
            override val title: String,
            override val state: RDCompletableItemState?,
            override val dueDate: RDDateTimeDate?,
            override val parentPath: List<RDUIItem.Valid>,
            override val order: Double
        ): SubtaskNode(
            id,
            title,
            state,
            dueDate,
            parentPath,
            order
        )
    }
}
