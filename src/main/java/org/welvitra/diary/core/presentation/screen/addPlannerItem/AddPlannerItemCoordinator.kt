/*
 * Sets up the add-planner-item screen during construction. It starts event emission, seeds the
 * history settings, and subscribes to database-update flows that re-fire load events for the
 * active mode. It then requests the NLP parser load and, last, the defaults from configs. Every
 * subscription is launched in coordinatorScope, and after a parser reload the current planner line
 * is parsed again.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import business.useCase.NLPUseCase
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import presentation.screen.addPlannerItem.AddPlannerItemConfigs
import utils.NonEmptyList
import value.ScheduledItemType

class AddPlannerItemCoordinator(
                                val configs: AddPlannerItemConfigs,
                                val repositories: Repositories,
                                viewState: AddPlannerItemViewState,
                                eventComposer: AddPlannerItemEventComposer,
                                resultComposer: AddPlannerItemResultComposer)
    : BaseCoordinator<AddPlannerItemViewState, AddPlannerItemEvent, AddPlannerItemEventComposer>(
        "AddPlannerItem", viewState, eventComposer, resultComposer) {

    init {
        // Runs ahead of every fireEvent call in this block.
        startEventEmission()
        viewState.historyTypes = NonEmptyList.of(
                ScheduledItemType.Planner.CalendarSession,
                ScheduledItemType.Planner.Reminder.Regular
        )
        // Uses the initial schedule's time-of-day block if it has one; otherwise falls back to the
        // new item's block, which may also be null.
        viewState.initialHistoryBlockId = configs.initialSchedule?.timeOfDay?.block ?: configs.newItemInfo.timeOfDay?.block

        EventBus.onDatabasesUpdatedFlow(
                ProjectModel, ActivityModel, AreaModel, LabelModel, PersonModel, PlaceModel
        ).debounce(3000).onEach {
            fireEvent(ReloadParserEvent)
        }.launchIn(coordinatorScope)

        EventBus.onDatabasesUpdatedFlow(
                TaskModel, GoalModel
        ).debounce(300).onEach {
            if (viewState.mode is AddPlannerItemMode.NewPlannerItem) {
                // Reloads only lists already loaded, that is, not null; nothing reloads outside
                // NewPlannerItem mode.
                if (viewState.activeTasks != null) fireEvent(LoadActiveTasksEvent)
                if (viewState.activeGoals != null) fireEvent(LoadActiveGoalsEvent)
            }
        }.launchIn(coordinatorScope)

        EventBus.onDatabasesUpdatedFlow(HabitModel).debounce(300).onEach {
            if (viewState.mode is AddPlannerItemMode.FromHabits) fireEvent(LoadHabitsEvent)
        }.launchIn(coordinatorScope)

        EventBus.onDatabasesUpdatedFlow(ScheduledItemModel).debounce(300).onEach {
            if (viewState.mode is AddPlannerItemMode.FromHistory) fireEvent(LoadHistoryEvent)
        }.launchIn(coordinatorScope)

        // After the parser reloads, re-parse the current planner line
        listenToResult {
            // Only a successful parser load triggered by ReloadParserEvent leads to re-parsing;
            // all other results are ignored.
            if (it is NLPUseCase.LoadNLPParser.Success) {
                if (it.event is ReloadParserEvent) {
                    with(viewState) {
                        if (plannerLine != null) {
                            // Re-sends the existing line input as a text-field update so it is
                            // parsed by the reloaded parser.
                            fireEvent(PlannerTextFieldUpdatedEvent(plannerLine!!.lineInput))
                        }
                    }
                }

            }
        }

        processUseCase(NLPUseCase.LoadNLPParser(true, repositories, null))

        fireEvent(LoadDefaultValuesFromConfigsEvent)
    }
}
