package entity

/**
 * Holds the same fields as CompletableItem, without the state.
 */
data class CompletableItemInfo(
        override val id: String,
        val title: String,
        val order: Double,
        //TODO: is this needed?
        val reminder: TaskReminder?
) : HasId
