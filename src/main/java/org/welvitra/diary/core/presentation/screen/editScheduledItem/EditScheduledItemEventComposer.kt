/*
 * Maps each edit-screen event to the use cases that carry it out. The current identifier comes
 * from the shared view state. Repositories and the notification scheduler come from the injector.
 * The when over the sealed event type covers every event shown, and returning an empty list means
 * the event does nothing.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import business.useCase.PlannerUseCase
import business.useCase.ScheduledItemUseCase
import business.useCase.SchedulerUseCase

import entity.entityData.TaskData
import entity.support.CompletableItemState
import entity.support.storingId
import entity.support.toItem

import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.CompositeUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase

import org.kodein.di.DirectDI
import org.kodein.di.instance

import operation.scheduledItem.finalizeSpan

import utils.repositories
import utils.tryOrNull

import value.SchedulingSpan

class EditScheduledItemEventComposer(val viewState: EditScheduledItemViewState, val injector: DirectDI) : EventComposer<EditScheduledItemEvent> {
    override fun toUseCase(event: EditScheduledItemEvent): List<UseCase> {
        return when (event) {
            is SaveAndExportToGoogleCalendarEvent -> {
                // Saving and exporting run as one composite. The save suppresses change
                // notification, and the export then uses the same identifier. viewState.identifier
                // must be non-null here, because !! throws otherwise.
                listOf(CompositeUseCase(
                        EntityUseCase.Save(data = event.data.toScheduledItemData().persisted(), model = ScheduledItemModel, entityId = viewState.identifier!!.storingId, repositories = injector.repositories, notifyChanged = false, event = event),
                        ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar(viewState.identifier!!, event.calendarId, repositories = injector.repositories)))
            }
            is SaveEvent -> {
                val scheduledItemData = event.data.toScheduledItemData().persisted()
                scheduledItemData.completableState?.let { completable ->
                    if (completable is CompletableItemState.Ended && scheduledItemData.span is SchedulingSpan.UntilDone) {
                        scheduledItemData.finalizeSpan(null)
                    }
                }
                // Unlike the export path, whether change is announced is left to the event's own
                // notifyChanged flag. This save also needs a non-null identifier.
                listOf(EntityUseCase.Save(scheduledItemData, ScheduledItemModel, entityId = viewState.identifier!!.storingId, repositories = injector.repositories, notifyChanged = event.notifyChanged, event = event))
            }
            is DeleteEvent -> {
                // When the view state has no identifier yet, listOfNotNull yields an empty list
                // and the delete does nothing. The notification scheduler is resolved from the
                // injector only when an identifier exists.
                listOfNotNull(
                        viewState.identifier?.let { identifier ->
                            val scheduler: NotificationScheduler = injector.instance()
                            ScheduledItemUseCase.Deactivate(identifier, injector.repositories, scheduler)
                        })
            }
            is NewTaskAsParentEvent -> {
                // The task is saved as a new entity (no entityId) and with change notification on, unlike the
                // scheduled-item saves.
                listOf(
                        EntityUseCase.Save(
                                data = TaskData.fromNewItemInfo(event.newItemInfo.toNewItemInfo()),
                                model = TaskModel,
                                entityId = null,
                                repositories = injector.repositories,
                                notifyChanged = true,
                                event = event
                        )
                )

            }
            is LoadSchedulerEvent -> {
                // The scheduler id from the loaded item is turned into a SchedulerModel item and
                // loaded by id.
                listOf(
                        EntityUseCase.Load(event.scheduler.toItem(SchedulerModel), injector.repositories)
                )
            }
            is PrepareSchedulerAndStartEditingEvent -> {
                // If converting the repeat setting throws or gives null, toUseCase returns an
                // empty list and no preparation starts. This is checked before the identifier is
                // read.
                val schedulerType = tryOrNull {
                    event.repeat.toRepeatSchedule()
                } ?: return emptyList()

                listOf(
                        SchedulerUseCase.PrepareForScheduledItem(viewState.identifier!!, schedulerType, event.editingData.toScheduledItemData(), injector.repositories)
                )
            }
            is FindValidDateOfSchedulingDateEvent -> {
                // The scheduler is passed through unchanged. Only the scheduling date is converted
                // from its serialized form.
                listOf(
                        PlannerUseCase.FindValidDateOfSchedulingDate(event.scheduler, event.schedulingDate.toSchedulingDate(), injector.repositories)
                )
            }
            is DataChangedElsewhereEvent -> {
                // The plain id string is rebuilt into a ScheduledItemModel item. The event is
                // handed to the load, unlike the scheduler load above.
                val identifier = event.id.toItem(ScheduledItemModel)
                listOf(
                        EntityUseCase.Load(identifier, injector.repositories, event)
                )
            }
            is FindAppropriateOrderEvent -> {
                // The type, date and time of day arrive in serialized form, as built by the
                // coordinator, and are converted back before the order lookup.
                listOf(
                        OrderUseCase.FindAppropriateOrderForNewScheduledItem(event.type.toScheduledItemType(), event.date.toDateTimeDate(), event.timeOfDay.toTimeOfDay(), injector.repositories)
                )
            }
        }
    }
}
