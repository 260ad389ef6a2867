/*
 * Translates tracker edit events into the use cases that carry them out. Each event maps to
 * exactly one use case, built with repositories fetched from the injector. Save and delete take
 * the entity id from the shared view state rather than from the event, so they act on the tracker
 * currently open.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import business.useCase.AidingUseCase
import business.useCase.DateSchedulerUseCase
import business.useCase.TrackerUseCase

import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class EditTrackerEventComposer(
        val viewState: EditTrackerViewState,
        val injector: DirectDI
): EventComposer<EditTrackerEvent> {
    /**
     * The when covers the sealed event type exhaustively, so adding a new event subclass fails
     * compilation here until it is mapped.
     */
    override fun toUseCase(event: EditTrackerEvent): List<UseCase> {
        val injector = injector
        // Save passes the event's notify and done flags through unchanged; reminders use the
        // tracker carried by the event, not the view state id.
        return when (event) {
            is LoadMeasureUnitsEvent -> listOf(
                    AidingUseCase.LoadUnits(injector.getRepositories())
            )
            is LoadRemindersEvent -> listOf(
                    DateSchedulerUseCase.GetActiveRemindersOfEntity(event.tracker.toItem(TrackerModel), injector.getRepositories())
            )
            is SaveEvent -> listOf(
                    EntityUseCase.Save(
                            data = event.data.toTrackerData(),
                            model = TrackerModel,
                            entityId = viewState.entityId,
                            repositories = injector.getRepositories(),
                            notifyChanged = event.notifyDatabaseChanged,
                            done = event.doneEditing
                    )
            )
            is DeleteEvent -> listOf(
                    EntityUseCase.Delete(viewState.entityId.toItem(TrackerModel), injector.getRepositories())
            )
        }
    }
}
