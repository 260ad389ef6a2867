package entity

/**
 * A subtask in the older form that the render data RDSubTask mirrors: done or not, with an
 * optional reminder.
 */
data class SubTask(
        val id: String,
        val title: String,
        val isDone: Boolean,
        val reminder: TaskReminder?
)
