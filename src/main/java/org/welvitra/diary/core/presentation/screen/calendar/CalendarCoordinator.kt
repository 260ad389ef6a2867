package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.screen.timeline.TimelineCoordinator
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayCoordinator

class CalendarCoordinator(
		private val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
		private val timelineCoordinator: TimelineCoordinator,
		viewState: CalendarViewState, eventComposer: CalendarEventComposer, resultComposer: CalendarResultComposer)
	: BaseCoordinator<CalendarViewState, CalendarEvent, CalendarEventComposer>("Calendar", viewState, eventComposer, resultComposer) {

	init {
		startEventEmission()
		listenToEvent { event ->
			if (event is DateChangeEvent) {
				// The query spec is built once per event, and the lambda below returns that same
				// spec.
				val entriesSpec = QueryBuilder.createdInDate(event.date)
				timelineCoordinator.clearEntries()
				timelineCoordinator.updateEntries { entriesSpec }
			}
		}
		listenToEvent {
			if (it is DateChangeEvent) {
				todosOfTheDayCoordinator.query(it.date)
			}
		}
		fireEvent(MonthChangeEvent(viewState.date))
		// The event always uses the date held in viewState, and the subscription is disposed when
		// this coordinator is destroyed.
		disposeOnDestroy(subscribeThreadLocal(EventBus.onDatabaseUpdated(TodoModel)) { fireEvent(MonthChangeEvent(viewState.date)) })

		//timeline
		timelineCoordinator.onStartPickingEntriesMode { fireResult(ToStartPickingEntries) }
		timelineCoordinator.onStopPickingEntriesMode { fireResult(ToStopPickingEntries) }

		todosOfTheDayCoordinator.onQueryTodaySuccessWithSize { size ->
			fireResult(if (size > 0) HasTodos else TodosEmpty)
		}
	}


	override fun destroy() {
		// The held child coordinators are destroyed together with this one.
		timelineCoordinator.destroy()
		todosOfTheDayCoordinator.destroy()
		super.destroy()
	}
}
