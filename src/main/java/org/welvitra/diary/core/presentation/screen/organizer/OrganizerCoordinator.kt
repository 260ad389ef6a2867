/*
 * Keeps the organizer screen's data in step with storage by turning EventBus notifications into
 * organizer events. Three independent flows run in coordinatorScope, and each maps a set of change
 * sources to one of three Excluded events. Each flow is debounced by 500 ms and starts with one
 * emission, so all three loads run once at construction. The view state and composers are passed
 * straight to the base class.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class OrganizerCoordinator(
    repositories: Repositories,
    viewState: OrganizerViewState,
    eventComposer: OrganizerEventComposer,
    resultComposer: OrganizerResultComposer,
): BaseCoordinator<OrganizerViewState, OrganizerEvent, OrganizerEventComposer>(
    "Organizer",
    viewState,
    eventComposer,
    resultComposer
) {

    init {
        // Called before the collectors below, whose onStart emissions fire events straight away.
        startEventEmission()

        // Changes to the organizer item itself or to the project, activity, area, label, person or
        // place tables fire FindChildrenEvent. Because onStart comes after debounce, the first
        // emission is not delayed, and five updates within 300 ms still yield only one event.
        merge(
            EventBus.onSingleItemUpdatedFlow(viewState.organizer),
            EventBus.onDatabasesUpdatedFlow(
                ProjectModel,
                ActivityModel,
                AreaModel,
                LabelModel,
                PersonModel,
                PlaceModel,
            )
        ).debounce(500)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(FindChildrenEvent)
            }.launchIn(coordinatorScope)

        // This flow has no single-item source, so an edit to only the organizer item does not
        // trigger LoadContentSummaryEvent.
        EventBus.onDatabasesUpdatedFlow(
            NoteModel,
            TaskModel,
            GoalModel,
            ScheduledItemModel,
            TrackerModel,
            TemplateModel,
            JIFileModel,
            HabitModel,
            EmbeddingModel,
            ProjectModel,
            ActivityModel,
            LabelModel,
            PersonModel,
            PlaceModel,
        )
            .debounce(500)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(LoadContentSummaryEvent)
            }.launchIn(coordinatorScope)

        // Changes to the organizer item or to the scheduler, embedding or habit tables trigger
        // LoadSubtaskSchedulersEvent.
        merge(
            EventBus.onSingleItemUpdatedFlow(viewState.organizer),
            EventBus.onDatabasesUpdatedFlow(
                SchedulerModel,
                EmbeddingModel,
                HabitModel
            )
        ).debounce(500)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(LoadSubtaskSchedulersEvent)
            }.launchIn(coordinatorScope)


    }
}
