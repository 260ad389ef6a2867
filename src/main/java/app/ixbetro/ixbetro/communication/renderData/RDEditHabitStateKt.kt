/*
 * Converts the edit-habit view state into render data, copying the flags as they are and
 * converting params and any error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitViewState

fun EditHabitViewState.toRD(): RDEditHabitState {
  // habit may not be initialized yet for a new habit
  val id: String? = try {
    // An unset habit throws UninitializedPropertyAccessException here, and the catch turns that
    // into a null id.
    habit.id
  } catch (e: UninitializedPropertyAccessException) {null}
  return RDEditHabitState(
    isNew = isNew,
    id = id,
    params = params.toRD(),
    doneEditing = doneEditing,
    notifyHabitEnded = notifyHabitEnded,
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
  )
}
