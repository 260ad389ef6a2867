/*
 * Holds the edit-habit screen state in render-data form; id is null while no habit exists yet, and
 * error is null when there is none.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDEditHabitState(
  val isNew: Boolean,
  val id: String?,
  val params: RDEditHabitParams,
  val doneEditing: Boolean,
  val notifyHabitEnded: Boolean,
  val renderContent: Boolean,
  val finished: Boolean,
  val progressIndicatorShown: Boolean,
  val progressIndicatorVisibilityChanged: Boolean,
  val error: RDThrowable?
)
