/*
 * Translates each edit-scheduler event into the use cases that carry it out. It takes the entity
 * id from the shared view state, and the repositories and calendar API from the injector. Save and
 * delete act on viewState.entityId. Loading scheduled items passes the event's own scheduler and
 * range.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import business.useCase.ScheduledItemUseCase
import component.externalCalendar.GoogleCalendarApi
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories
import utils.tryOrNull

class EditSchedulerEventComposer(
	val viewState: EditSchedulerViewState,
	val injector: DirectDI
): EventComposer<EditSchedulerEvent> {
	override fun toUseCase(event: EditSchedulerEvent): List<UseCase> {
		return when (event) {
			is SaveEvent -> {
				// When tryOrNull yields null for the converted data, listOfNotNull returns an
				// empty list and no save runs.
				listOfNotNull(
					(tryOrNull { event.data.toSchedulerData() })?.run {
						EntityUseCase.Save(
							data = this,
							model = SchedulerModel,
							entityId = viewState.entityId,
							repositories = injector.getRepositories(),
							notifyChanged = event.notifyChanged
						)
					}
				)
			}

			is DeleteEvent -> {
				listOf(EntityUseCase.Delete(
					item = viewState.entityId.toItem(SchedulerModel),
					repositories = injector.getRepositories()
				))
			}

			is LoadScheduledItemsEvent -> {
				val scheduler = event.scheduler
				// The serializable range is converted back to a DateRange for the use case.
				val range: DateRange = event.range.toDateRange()
				val api = injector.instance<GoogleCalendarApi>()
				listOf(
					ScheduledItemUseCase.GetScheduledItemsOfScheduler(
						scheduler = scheduler,
						range = range,
						api = api,
						repositories = injector.getRepositories()
					)
				)
			}
		}
	}
}
