package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**The content to render for a subtask item */
@Serializable
sealed class RDUIScheduledItemSubtask(){
    /**
     * Nullable here, but HabitCompletion narrows it to a non-null state, so code matching on that
     * variant can skip the null check.
     */
    abstract val state: RDCompletableItemState?
    abstract val dueDate: RDDateTimeDate?
    abstract val id: String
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
         * Leaf nodes carry note and comment, while Section carries neither.
         */
        @Serializable
        sealed class Subtask(): SubtaskNode() {
            abstract val note: RDUIRichContent
            abstract val comment: RDUIRichContent

            /**
             * Same fields as Once and Repeatable plus the habit it belongs to.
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
             * Once and Repeatable have identical fields, so only the variant type, kept through
             * the serialized discriminator, tells them apart.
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
