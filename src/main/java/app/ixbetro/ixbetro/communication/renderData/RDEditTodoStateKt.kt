/*
 * Maps an EditTodoViewState into RDEditTodoState, copying plain fields and converting nested
 * values through their own toRD mappers. Place and id are read inside try blocks, so an
 * uninitialized lateinit property becomes null instead of throwing. The repeat flags come from the
 * private Period helper below, and the template is fetched synchronously by its key in params.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoViewState
import org.welvitra.diary.appcore.extensionFunction.daysCountFromNow
import org.welvitra.diary.core.extensionFunction.getRepositories
import org.joda.time.Period

/**
 * getRepositories() must return non-null here, or the !! throws before any state is built.
 */
fun EditTodoViewState.toRD(): RDEditTodoState {
    return RDEditTodoState(
          isNew = isNew,
          isToWrite = isToWrite,
          params = params.toRD(),
          dueTimeMessage = dueTimeMessage,
          toAdvanceMode = toAdvanceMode,
          photos = photos.map { it.toRDUIPhoto() },
          photosUpdated = photosUpdated,
          place = try { todo.place } catch (e: UninitializedPropertyAccessException) { null },
					notifyStartTimeIsNeeded = notifyStartTimeIsNeeded,
					notifyNewItemDone = notifyNewItemDone,
					canRepeatDaily = TodoRepeatInterval.Days(1).period.isBiggerOrEqualCurrentSectionInterval(this),
					canRepeatWeekly = TodoRepeatInterval.Weeks(1).period.isBiggerOrEqualCurrentSectionInterval(this),
					canRepeatMonthly = TodoRepeatInterval.Months(1).period.isBiggerOrEqualCurrentSectionInterval(this),
          template = getRepositories()!!.templates.getBlocking(params.template)?.toRD(),
          renderContent = renderContent,
          finished = finished,
          progressIndicatorShown = progressIndicatorShown,
          progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
          error = error?.toRD(),
          id = try { id } catch (e: UninitializedPropertyAccessException) { null },
					// last day of the current section, if the section interval is specified
					currentSectionEndDate = params.todoSectionInterval
							.takeUnless { it.isNoSpecify }
							?.let { params.dateStart.plusInterval(it).plusDays(-1).toRD() }
  )
}

/**
 * True when this period spans at least as many days from now as the section interval; with a
 * section counting 7 days, a period counting 1 day gives false and one counting 7 or more gives
 * true.
 */
private fun Period.isBiggerOrEqualCurrentSectionInterval(viewState: EditTodoViewState): Boolean {
	// A section interval without a period disables every repeat option.
	val currentSectionInterval = viewState.params.todoSectionInterval.toPeriod() ?: return false
	return this.daysCountFromNow() >= currentSectionInterval.daysCountFromNow()

}
