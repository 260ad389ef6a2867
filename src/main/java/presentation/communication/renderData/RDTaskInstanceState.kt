/*
 * Render-data form of a task instance's state: deleted, due, or ended as done or dismissed, where
 * only the ended states carry a date and time.
 */
package presentation.communication.renderData

sealed class RDTaskInstanceState {
    object Deleted : RDTaskInstanceState()

    sealed class Ended(open val dateTime: RDDateTime) : RDTaskInstanceState() {
        data class Dismissed(override val dateTime: RDDateTime) : Ended(dateTime)

        data class Done(override val dateTime: RDDateTime) : Ended(dateTime)
    }

    object OnDue : RDTaskInstanceState()
}
