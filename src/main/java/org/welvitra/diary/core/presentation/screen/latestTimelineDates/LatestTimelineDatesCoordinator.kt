/*
 * Keeps the screen's latest-dates query current. It fires one QueryEvent as soon as it is created,
 * then fires another whenever any listed record type reports a database change. Each query reads
 * the timeline configs and day count from the shared view state at the moment it fires, so edits
 * made there show up in the next query. Events go through the base coordinator, which also gets
 * the event and result composers.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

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

class LatestTimelineDatesCoordinator(
        viewState: LatestTimelineDatesViewState,
        eventComposer: LatestTimelineDatesEventComposer,
        resultComposer: LatestTimelineDatesResultComposer
) : BaseCoordinator<LatestTimelineDatesViewState, LatestTimelineDatesEvent, LatestTimelineDatesEventComposer>("LatestTimelineDates", viewState, eventComposer, resultComposer) {
    /**
     * Because onStart comes after debounce, the first query skips the 200 ms wait. A burst of
     * changes, such as three 50 ms apart, yields one query 200 ms after the last.
     */
    init {
        // Called before the subscription is launched, so it always runs before the first fireEvent
        // from onStart.
        startEventEmission()
        // Re-query on any related database change, plus once initially
        EventBus.onDatabasesUpdatedFlow(
                TimelineRecordModel,
                NoteModel, HabitModel, HabitRecordModel, TaskModel,
                CommentModel, TrackerModel, TrackingRecordModel, ScheduledItemModel,
                ProjectModel, ActivityModel, AreaModel, LabelModel,
                PersonModel, PlaceModel, GoalModel, SnapshotModel,
                DayItemModel, DayThemeInfoModel
        )
                .debounce(200)
                .onStart { emit(Unit) }
                .onEach {
                    // The view state is read on each emission, not captured once, so the latest
                    // configs and day count are used.
                    fireEvent(QueryEvent(viewState.timelineConfigs, viewState.numberOfDays))
                }
                .launchIn(coordinatorScope)
    }
}
