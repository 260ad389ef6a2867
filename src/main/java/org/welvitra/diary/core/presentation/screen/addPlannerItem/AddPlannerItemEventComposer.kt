/*
 * Turns each event of the add-planner-item screen into the list of use cases to run, reading the
 * current AddPlannerItemViewState for parser, habit filter and history settings. toUseCase is one
 * exhaustive when over the event. A branch returns JustResult wrappers for immediate state
 * changes, use cases built on repositories from getRepositories(di), or an empty list when nothing
 * should happen. Several queries are tagged with an event, either the incoming one or
 * LoadHabitsEvent, so their results come back labelled as that load. Where a list mixes both
 * kinds, the JustResult comes before the load.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import business.data.search.toOrganizerFilter
import business.useCase.NLPUseCase
import business.useCase.PlannerUseCase

import component.BlockFilter
import component.toCore

import entity.support.ArchivableEntityData
import entity.support.TaskStageType

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.CompositeUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.forModel
import org.kodein.di.DirectDI

import presentation.screen.entityList.EntityListType

import ui.GoalStateFilterOption

import utils.NonEmptyList
import utils.getRepositories
import entity.Organizer

/**
 * Composes use cases from the view state it was built with, so the filters, limits and loaded data
 * it reads are those of that snapshot; the injector is only used to obtain repositories.
 */
class AddPlannerItemEventComposer(
    val viewState: AddPlannerItemViewState,
    val injector: DirectDI
) : EventComposer<AddPlannerItemEvent> {
    /**
     * Repositories are fetched anew through getRepositories(di) inside each branch, often twice
     * per use case; nothing is cached between calls.
     */
    override fun toUseCase(event: AddPlannerItemEvent): List<UseCase> {
        val di = injector
        return when (event) {
            is LoadDefaultValuesFromConfigsEvent -> {
                // timeOfDay is null when the screen was opened without an initial schedule, and
                // the allowed objectives come from the screen configs.
                listOf(
                    EntityUseCase.LoadDefaultValuesNewPlannerItem(
                        timeOfDay = viewState.configs.initialSchedule?.timeOfDay,
                        allowedObjectives = viewState.configs.newItemInfo.objectives,
                        repositories = getRepositories(di)
                    )
                )
            }
            is ReloadParserEvent -> listOf(NLPUseCase.LoadNLPParser(forPlannerItem = true, repositories = getRepositories(di), event = event))
            is ArchiveOrganizerEvent -> {
                // The archive edit and the parser reload are grouped in one CompositeUseCase, edit
                // first, so the parser is reloaded as part of the archive. The lambda casts the
                // entity data to ArchivableEntityData, which throws ClassCastException for data of
                // any other type.
                val ucs = listOf(
                    CompositeUseCase(
                        EntityUseCase.EditUsingEntityData(event.organizer.toItem(), repositories = getRepositories(di), event = event) {
                            (it as ArchivableEntityData).apply { archived = true }
                        },
                        NLPUseCase.LoadNLPParser(forPlannerItem = true, repositories = getRepositories(di), event = event)
                    )
                )
                ucs
            }
            is PlannerTextFieldUpdatedEvent -> {
                // Text changes produce no use case until a parser is present in the view state.
                val nlpParser = viewState.nlpParser
                    ?: return emptyList()
                val ucs = listOf<UseCase>(
                    NLPUseCase.ParsePlannerInputLine(event.textField, nlpParser)
                )
                ucs
            }
            is LoadDescriptorSuggestionsEvent -> {
                // Descriptor suggestions are based on the areas and journeys carried by the event,
                // converted to items first.
                val ucs = listOf<UseCase>(
                    OrganizerUseCase.SuggestDescriptorsToAdd(event.withAreasAndJourneys.map { it.toItem() }, repositories = getRepositories(di))
                )
                ucs

            }
            is PlannerTextApplyRepeatEvent -> {
                // The repeat is converted to its core form and applied to the text field together
                // with the event's trailing value.
                val ucs = listOf<UseCase>(
                    NLPUseCase.ApplyRepeat(event.textField, event.repeat.toRepeat(), event.trailing, repositories = getRepositories(di))
                )
                ucs

            }
            is SwitchToNewPlannerItemModeEvent -> listOf(JustResult(SwitchedToNewPlannerItemMode()))
            is SwitchToFromHabitsModeEvent -> if (viewState.habits == null) {
                // Habits are queried only the first time this mode is entered, while habits is
                // still null; later switches only change mode. The query uses limit 100, leaves
                // archived habits out and is tagged LoadHabitsEvent, so its results arrive as an
                // ordinary habit load.
                listOf(
                    JustResult(SwitchedToFromHabitsMode()),
                    EntityUseCase.QueryUIEntities(EntityListType.SingleModel.Habit(
                        filter = viewState.selectedHabitFilter?.toOrganizerFilter(),
                        includeArchived = false,
                        onGoingOnly = false
                    ), 100, "", getRepositories(di).forModel(HabitModel), getRepositories(di), false, LoadHabitsEvent)
                )
            } else {
                listOf(JustResult(SwitchedToFromHabitsMode()))
            }
            is SwitchToFromHistoryModeEvent -> if (viewState.historyItems == null) {
                // History is loaded only on the first switch into this mode.
                // initialHistoryBlockId, when set, takes precedence over the history block chosen
                // in the view state.
                listOf(
                    JustResult(SwitchedToFromHistoryMode()),
                    PlannerUseCase.LoadBlockHistory(
                        block = viewState.initialHistoryBlockId?.let { BlockFilter.Block(it) } ?: viewState.historyBlock.toCore(),
                        types = viewState.historyTypes,
                        limit = viewState.historyLimit,
                        repositories = getRepositories(di)
                    )
                )
            } else {
                listOf(JustResult(SwitchedToFromHistoryMode()))
            }
            is LoadActiveTasksEvent -> listOf(EntityUseCase.QueryUIEntities(EntityListType.SingleModel.NonFinalizedTask(
                stage = NonEmptyList.of(TaskStageType.Single.Started.Active, TaskStageType.Repeatable.Active),
                filter = null,
                initialLimit = 10,
                dueDateRange = null
            ), 10, "", getRepositories(di).forModel(TaskModel), getRepositories(di), false, event))
            is LoadActiveGoalsEvent -> listOf(EntityUseCase.QueryUIEntities(EntityListType.SingleModel.Goal(
                filter = null,
                uiStateOption = NonEmptyList.of(GoalStateFilterOption.Active),
                stateTypes = null,
                type = null,
                dueDateRange = null
            ), 10, "", getRepositories(di).forModel(GoalModel), getRepositories(di), false, event))
            is SelectObjectiveEvent -> emptyList()
            is LoadHabitsEvent -> listOf(
                EntityUseCase.QueryUIEntities(EntityListType.SingleModel.Habit(
                    filter = viewState.selectedHabitFilter?.toOrganizerFilter(),
                    includeArchived = false,
                    onGoingOnly = false
                ), 100, "", getRepositories(di).forModel(HabitModel), getRepositories(di), false, event)
            )
            is SelectHabitFilterEvent -> {
                // The selected filter is converted once and used twice: for the state update and
                // for the new habit query. A null filter in the event clears the filter and
                // queries all non-archived habits.
                val selectedFilter = event.filter?.toItem<Organizer>()
                val ucs = listOf(
                    JustResult(UpdatedHabitFilter(selectedFilter)),
                    EntityUseCase.QueryUIEntities(EntityListType.SingleModel.Habit(
                        filter = selectedFilter?.toOrganizerFilter(),
                        includeArchived = false,
                        onGoingOnly = false
                    ), 100, "", getRepositories(di).forModel(HabitModel), getRepositories(di), false, LoadHabitsEvent)
                )
                ucs
            }
            is SelectHabitEvent -> listOf(EntityUseCase.LoadHabitWithSchedulers(
                habitId = event.habitId,
                habits = viewState.habits.orEmpty(),
                repositories = getRepositories(di),
                causedByEvent = event
            ))
            is ClearSelectedHabitEvent -> listOf(JustResult(ClearedSelectedHabit()))
            is SelectSchedulerEvent -> {
                // The scheduler is looked up among the schedulers already loaded into the view
                // state. An unknown id yields an empty list, so the selection does not change.
                val scheduler = viewState.habitSchedulers.find { it.entityId == event.schedulerId }
                scheduler?.let { listOf<UseCase>(JustResult(SelectedScheduler(it))) } ?: emptyList()
            }
            is UpdateHabitItemInfoEvent -> listOf(PlannerUseCase.ConvertScheduledItemInfoToUI(itemInfo = event.itemInfo.toScheduledItemInfo(), repositories = getRepositories(di)))
            is LoadHistoryEvent -> listOf(PlannerUseCase.LoadBlockHistory(
                block = viewState.historyBlock.toCore(),
                types = viewState.historyTypes,
                limit = viewState.historyLimit,
                repositories = getRepositories(di)
            ))
            is SelectHistoryBlockEvent -> listOf(PlannerUseCase.LoadBlockHistory(
                block = event.block.toBlockFilter(),
                types = viewState.historyTypes,
                limit = 100,
                repositories = getRepositories(di)
            ))
            is LoadMoreHistoryEvent -> {
                // Paging doubles the limit instead of using an offset, so every load starts from
                // the beginning. For example, with historyLimit 20 the next load asks for 40
                // items. Nothing runs before the first history load or once historyHasMore is
                // false.
                val ucs = if (viewState.historyItems != null && viewState.historyHasMore) {
                    val limit = viewState.historyLimit * 2
                    listOf<UseCase>(
                        PlannerUseCase.LoadBlockHistory(
                            block = viewState.historyBlock.toCore(),
                            types = viewState.historyTypes,
                            limit = limit,
                            repositories = getRepositories(di)
                        )
                    )
                } else emptyList()
                ucs
            }
        }
    }
}
