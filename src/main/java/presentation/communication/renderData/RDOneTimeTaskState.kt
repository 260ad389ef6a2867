/*
 * Render-data counterparts of one-time task states, as plain singletons.
 */
package presentation.communication.renderData

sealed class RDOneTimeTaskState
{
	object Backlog: RDOneTimeTaskState()
	object OnDue: RDOneTimeTaskState()
	object Ended: RDOneTimeTaskState()
}
