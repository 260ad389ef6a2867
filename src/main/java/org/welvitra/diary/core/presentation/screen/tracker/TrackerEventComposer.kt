/*
 * Turns each tracker-screen event into the list of use cases to run for it. Every use case is
 * built from the current TrackerViewState (entity id, statistics range or custom top calendar
 * chart configs) plus repositories and preferences taken from the Kodein injector. The paging
 * events work out a neighbouring range from the state's range and yield nothing when there is no
 * neighbour, and events without a branch also yield an empty list.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import business.useCase.TrackerUseCase
import business.useCase.TrackingRecordUseCase
import entity.entityData.TrackerData
import entity.support.EntityData
import entity.support.nextRange
import entity.support.previousRange
import entity.support.toItem
import entity.support.tracker.TrackerChartConfigs
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.weekStart
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.edit
import utils.getPreferences
import utils.getRepositories

/**
 * viewState is read again on every toUseCase call, so paging steps from whatever range the state
 * holds when the event arrives.
 */
class TrackerEventComposer(
        val viewState: TrackerViewState,
        val injector: DirectDI
): EventComposer<TrackerEvent> {
    /**
     * Every branch returns either an empty list or a list with exactly one use case.
     */
    override fun toUseCase(event: TrackerEvent): List<UseCase> = when(event) {
        is LoadTrackerEvent -> listOf(TrackerUseCase.Load(viewState.entityId, injector.getRepositories()))
        is LoadStatisticsEvent -> listOf(TrackingRecordUseCase.LoadChartsAndSummationsForTracker(
                viewState.entityId,
                event.range.toStatisticsRange(),
                event.customTopCalendarChartConfigs?.toTrackerChartConfigs() as TrackerChartConfigs.TimeSeries.Calendar?,
                injector.getRepositories(),
                injector.instance(),
                injector.getPreferences()
        ))
        is LoadNextRangeEvent -> {
            // Moving forward needs the week start from Preferences, so week-based ranges follow
            // the user's setting; previousRange below is called without it.
            val nextRange = viewState.statisticsRange.nextRange(injector.instance<Preferences>().weekStart)
            // A null result means there is no next range, and the empty list then dispatches
            // nothing.
            if (nextRange != null)
                // Paging reuses the custom top calendar chart configs held in the state, whereas
                // LoadStatisticsEvent takes them from the event.
                listOf(TrackingRecordUseCase.LoadChartsAndSummationsForTracker(
                        viewState.entityId,
                        nextRange,
                        viewState.customTopCalendarChartConfigs,
                        injector.getRepositories(),
                        injector.instance(),
                        injector.getPreferences()
                ))
            else emptyList()
        }
        is LoadPreviousRangeEvent -> {
            val nextRange = viewState.statisticsRange.previousRange()
            // As with the forward step, a null range yields an empty list.
            if (nextRange != null)
                listOf(TrackingRecordUseCase.LoadChartsAndSummationsForTracker(
                        viewState.entityId,
                        nextRange,
                        viewState.customTopCalendarChartConfigs,
                        injector.getRepositories(),
                        injector.instance(),
                        injector.getPreferences()
                ))
            else emptyList()
        }
        is DeleteEvent -> listOf(EntityUseCase.Delete(viewState.entityId.toItem(TrackerModel), injector.getRepositories()))
        is EditLabelsEvent -> listOf(EntityUseCase.EditUsingEntityData(
            viewState.entityId.toItem(TrackerModel),
            injector.getRepositories(),
            event,
            { data: EntityData<*> -> (data as TrackerData).copy(organizers = data.organizers.edit(event.labelsToAdd, event.labelToRemove)) }
        ))
        is UpdateTimelineScopeEvent -> listOf(TimelineUseCase.GetUIScope(event.scope.toTimelineScope(), injector.getRepositories()))
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
