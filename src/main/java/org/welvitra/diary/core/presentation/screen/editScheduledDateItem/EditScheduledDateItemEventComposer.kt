/*
 * Turns events from the scheduled-date-item editing screen into use cases that load, save, find
 * dates or orders, export, dismiss or prepare schedulers. It does not run any of them itself. Only
 * the item identifier is read from the shared view state. Repositories are fetched from the DI
 * container each time a use case is built. The event's type alone picks the use case, and each
 * event's screen data is converted into domain values such as dates, repeats and item data before
 * construction.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import business.useCase.DateSchedulerUseCase
import business.useCase.PlannerUseCase
import business.useCase.ScheduledDateItemUseCase

import entity.entityData.TaskData
import entity.support.storingId
import entity.support.toItem

import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.CompositeUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

import utils.getRepositories

/**
 * viewState is read when each event is handled, so the identifier used is whatever the state holds
 * at that moment, not when the composer was created.
 */
class EditScheduledDateItemEventComposer(val viewState: EditScheduledDateItemViewState, val injector: DirectDI): EventComposer<EditScheduledDateItemEvent> {
    /**
     * Saving, save-and-export and scheduler preparation dereference the identifier with !!, so
     * they throw a NullPointerException when no item is set. DeleteEvent instead gives an empty
     * list in that case. SaveEvent forwards its own notifyChanged flag, while the save before
     * export always passes false. A new parent task is saved with a null id and true. The
     * originating event is handed to every Save and to the reload for DataChangedElsewhereEvent,
     * but not to the other loads.
     */
    override fun toUseCase(event: EditScheduledDateItemEvent): List<UseCase> {
        // Used as an expression; events not matched here map to no use case. The
        // save-and-export pair goes into one CompositeUseCase, with the save listed before the
        // export.
        return when (event) {
            is LoadSchedulerEvent -> listOf(
                EntityUseCase.Load(event.scheduler.toItem(DateSchedulerModel), injector.getRepositories())
            )
            is FindValidDateOfSchedulingDateEvent -> listOf(
                PlannerUseCase.FindValidDateOfSchedulingDate(null, event.schedulingDate.toSchedulingDate(), injector.getRepositories())
            )
            is SaveAndExportToGoogleCalendarEvent -> listOf(
                    CompositeUseCase(
                            EntityUseCase.Save(event.data.toScheduledDateItemData().persisted(), ScheduledDateItemModel, viewState.identifier!!.storingId, injector.getRepositories(), false, false, event),
                            ScheduledDateItemUseCase.ExportCalendarSessionToGoogleCalendar(viewState.identifier!!, event.calendarId, injector.getRepositories())
                    )
            )
            is SaveEvent -> listOf(
                    EntityUseCase.Save(event.data.toScheduledDateItemData().persisted(), ScheduledDateItemModel, viewState.identifier!!.storingId, injector.getRepositories(), event.notifyChanged, false, event)
            )
            is DataChangedElsewhereEvent -> listOf(
                    EntityUseCase.Load(event.id.toItem(ScheduledDateItemModel), injector.getRepositories(), event)
            )
            is FindAppropriateOrderEvent -> listOf(
                    OrderUseCase.FindAppropriateOrderForNewCalendarSession(event.date.toDateTimeDate(), event.timeOfDay.toTimeOfDay(), injector.getRepositories())
            )
            is DeleteEvent -> return listOfNotNull(viewState.identifier?.let { identifier ->
                ScheduledDateItemUseCase.MarkAsDismissed(identifier, injector.getRepositories(), injector.instance())
            })
            is NewTaskAsParentEvent -> listOf(
                EntityUseCase.Save(TaskData.fromNewItemInfo(event.newItemInfo.toNewItemInfo()), TaskModel, null, injector.getRepositories(), true, false, event)
            )
            is PrepareDateSchedulerAndStartEditingEvent -> listOf(
                DateSchedulerUseCase.PrepareForCalendarSession(viewState.identifier!!, event.repeat.toRepeat(), event.editingData.toScheduledDateItemData(), injector.getRepositories())
            )
            else -> emptyList()
        }
    }
}
