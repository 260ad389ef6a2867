/*
 * Drives the timeline screen by turning database changes and user events into QueryEvent firings,
 * which the event composer maps to a timeline query. On construction it starts event emission and
 * then subscribes to change notifications for the listed model types. Those notifications are
 * debounced by 200 ms and preceded by one initial emission. Events the composer marks
 * HandleByCoordinator (loading more, changing scope and sorting) are resolved here into a new
 * query. Each new query is built from the current view state's configs, limit and search key.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import component.architecture.TimelineScope
import component.architecture.withDateAscending
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import presentation.screen.newTimeline.TimelineConfigs
import presentation.screen.newTimeline.setScope
import kotlin.math.min

class NewTimelineCoordinator(viewState: NewTimelineViewState, eventComposer: NewTimelineEventComposer, resultComposer: NewTimelineResultComposer) : BaseCoordinator<NewTimelineViewState, NewTimelineEvent, NewTimelineEventComposer>("NewTimeline", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()

        // Re-query on start and whenever any timeline-related database changes
        EventBus.onDatabasesUpdatedFlow(
                TimelineRecordModel, NoteModel, HabitModel, HabitRecordModel, TaskModel,
                CommentModel, TrackerModel, TrackingRecordModel, ScheduledItemModel,
                ProjectModel, ActivityModel, AreaModel, LabelModel,
                PersonModel, PlaceModel, GoalModel, SnapshotModel,
                DayItemModel, DayThemeInfoModel
        )
                .debounce(200)
                .onStart {
                    // Emits once at collection start so the screen queries immediately; without it
                    // no query runs until one of the listed databases changes.
                    emit(Unit)
                }
                .onEach {
                    // Reads viewState at each emission, so a reload uses the current configs,
                    // limit and search key rather than the values at construction time.
                    query(viewState.timelineConfigs, viewState.limit, viewState.searchKey)
                }
                .launchIn(coordinatorScope)


        listenToEvent {
            when (it) {
                is LoadMoreEvent -> {
                    // Paging doubles the limit, capped at 1000: from 60 it goes 120, 240, 480,
                    // 960, then 1000, after which the limit < 1000 check stops further loads.
                    // Requests are ignored until a load has finished and while no more rows are
                    // reported.
                    if (viewState.loaded && viewState.hasMore && viewState.limit < 1000) {
                        query(viewState.timelineConfigs, min(viewState.limit * 2, 1000L), viewState.searchKey)
                    }
                }
                is SetScopeEvent -> {
                    // A null scope is compared as null here and, if it differs from the current
                    // scope, is queried as TimelineScope.all().
                    if (it.scope?.toTimelineScope() != viewState.timelineConfigs.scope) {
                        // A scope change resets the limit to 60, dropping any pages loaded for the
                        // previous scope.
                        query(viewState.timelineConfigs.setScope(it.scope?.toTimelineScope() ?: TimelineScope.all()), 60, viewState.searchKey)
                    }
                }
                is SetSortEvent -> {
                    // Sort changes keep the current limit and only set the date-ascending flag on
                    // the existing scope.
                    query(viewState.timelineConfigs.setScope(viewState.timelineConfigs.scope.withDateAscending(it.dateCreatedAscending)), viewState.limit, viewState.searchKey)
                }
                else -> {}
            }

        }
    }

    fun query(configs: TimelineConfigs, limit: Long, searchKey: String?) {
        // Does not query directly; the QueryEvent goes through the event pipeline, where the
        // composer turns it into TimelineUseCase.QueryNew.
        fireEvent(QueryEvent(configs, limit, searchKey))
    }
}
