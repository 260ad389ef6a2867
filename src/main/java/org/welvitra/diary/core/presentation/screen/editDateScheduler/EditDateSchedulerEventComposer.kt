/*
 * Turns date-scheduler edit-screen events into use cases and returns them without running them.
 * Most branches take the scheduler id from the shared view state, while the loading branch takes
 * it from the event. Repositories, and the Google Calendar API where one is needed, are resolved
 * from the injector on each call. A save yields one or two use cases, and every other handled
 * event yields exactly one.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import business.useCase.DateSchedulerUseCase
import business.useCase.ScheduledDateItemUseCase
import component.googleCalendar.GoogleCalendarApi
import entity.entityData.DateSchedulerData
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

/**
 * The view state has to describe the scheduler being edited, because saving, deleting and the
 * apply events all target its entityId.
 */
class EditDateSchedulerEventComposer(
    val viewState: EditDateSchedulerViewState,
    val injector: DirectDI
): EventComposer<EditDateSchedulerEvent> {
    override fun toUseCase(event: EditDateSchedulerEvent): List<UseCase> {
        // This when is the returned value; events with no branch here map to no use case.
        return when (event) {
            is SaveEvent -> {
                // The event data is converted once, so the save and the priority check compare the
                // same values.
                val data = event.data.toDateSchedulerData()
                // The second slot is null unless the priority changed. For example, if the initial
                // priority is low, the saved one is high and the source is Google Calendar, the
                // array holds two use cases. An unchanged or null priority leaves one. Because the
                // initialized check comes first, the cast of initialData only runs once the view
                // state is initialized.
                val usecases = arrayOf(
                    EntityUseCase.Save(
                        data = data,
                        model = DateSchedulerModel,
                        entityId = viewState.entityId,
                        repositories = injector.getRepositories(),
                        notifyChanged = event.notifyChanged,
                        false
                    ),
                    // A changed priority on a Google Calendar scheduler is also pushed to its upcoming sessions
                    if (viewState.initialized &&
                            data.calendarSessionSource == CalendarSessionSource.GOOGLE_CALENDAR &&
                            data.priority != null &&
                            data.priority != (viewState.initialData as DateSchedulerData).priority) DateSchedulerUseCase.ApplyNewPriorityToUpcomingSessions(
                        scheduler = viewState.entityId,
                        newPriority = data.priority!!,
                        repositories = injector.getRepositories()
                    ) else null
                )
                // Dropping the null keeps the save first, followed by any priority propagation.
                return usecases.filterNotNull()
            }
            is DeleteEvent -> {
                // The deleted item is always built from the view state's id, never from the event.
                listOf(EntityUseCase.Delete(
                    item = viewState.entityId.toItem(DateSchedulerModel),
                    repositories = injector.getRepositories()
                ))
            }
            is LoadScheduledDateItemsEvent -> {
                val rangeComponent = event.range.toDateRange()
                // Only this branch needs the Google Calendar API, and the scheduler comes from the
                // event.
                return listOf(ScheduledDateItemUseCase.GetScheduledDateItemsOfScheduler(
                    scheduler = event.scheduler,
                    range = rangeComponent,
                    api = injector.instance<GoogleCalendarApi>(),
                    repositories = injector.getRepositories()
                ))
            }
            is ApplyPriorityToUpcomingCalendarSessionsEvent -> {
                listOf(DateSchedulerUseCase.ApplyNewPriorityToUpcomingSessions(
                    scheduler = viewState.entityId,
                    newPriority = event.priority.toPriority(),
                    repositories = injector.getRepositories()
                ))
            }
            is ApplySwatchToUpcomingCalendarSessionsEvent -> {
                listOf(DateSchedulerUseCase.ApplyNewSwatchToUpcomingSessions(
                    scheduler = viewState.entityId,
                    newSwatch = event.swatch.toSwatch(),
                    repositories = injector.getRepositories()
                ))
            }
            is ApplyDefaultBlockToUpcomingCalendarSessionsEvent -> {
                // The default block is passed through unconverted, unlike the priority and swatch
                // above.
                listOf(DateSchedulerUseCase.ApplyDefaultBlockToUpcomingSessions(
                    scheduler = viewState.entityId,
                    defaultBlock = event.defaultBlock,
                    repositories = injector.getRepositories()
                ))
            }
            is ApplyOrganizersToUpcomingCalendarSessionsEvent -> {
                // Each organizer is converted to an item. An empty list is passed on as an empty
                // list.
                listOf(DateSchedulerUseCase.ApplyNewOrganizersToUpcomingSessions(
                    scheduler = viewState.entityId,
                    organizers = event.organizers.map { it.toItem() },
                    repositories = injector.getRepositories()
                ))
            }
            else -> emptyList()
        }

    }
}
