/*
 * Maps each one-time task state to the render-data object of the same name, one to one.
 */
package presentation.communication.renderData

import entity.OneTimeTaskState

fun OneTimeTaskState.toRD() : RDOneTimeTaskState = when(this)
{
	is OneTimeTaskState.Backlog -> RDOneTimeTaskState.Backlog
	is OneTimeTaskState.OnDue -> RDOneTimeTaskState.OnDue
	is OneTimeTaskState.Ended -> RDOneTimeTaskState.Ended
}
