package entity

/**
 * The fields of a SubTask without its done state, as the render data RDSubTaskInfo mirrors them.
 */
data class SubTaskInfo(
        val id: String,
        val title: String,
        val reminder: TaskReminder?
)
