/*
 * Turns each screen event into the use cases the coordinator runs. Habit, current subtask and
 * scheduler ids come from LinkedSubtaskRotationConfigs, which is fetched from the injector for
 * each event. The next subtask and the section path come from the shared view state. Loading,
 * advancing, adding from a collection and switching each build one HabitUseCase with the
 * repositories attached. Dismissing wraps a DismissResult in a JustResult instead of running a use
 * case.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.configs.LinkedSubtaskRotationConfigs
import utils.getRepositories

class LinkedSubtaskRotationEventComposer(
    val viewState: LinkedSubtaskRotationViewState,
    val injector: DirectDI
) : EventComposer<LinkedSubtaskRotationEvent> {

    /**
     * Each branch returns one entry. The only exception is an advance with no known next subtask,
     * which returns an empty list so nothing runs.
     */
    override fun toUseCase(event: LinkedSubtaskRotationEvent): List<UseCase> {
        return when (event) {
            is LoadDataEvent -> {
                val configs: LinkedSubtaskRotationConfigs = injector.instance()
                listOf(
                    HabitUseCase.LoadSubtaskRotationData(
                        habitId = configs.habitId,
                        currentSubtaskId = configs.currentSubtaskId,
                        schedulerId = configs.schedulerId,
                        repositories = injector.getRepositories()
                    )
                )
            }
            is AdvanceToNextSubtaskEvent -> {
                val configs: LinkedSubtaskRotationConfigs = injector.instance()
                // A null nextSubtask, or one without an entity, ends the event here with no use
                // case. The configs fetched on the line above then go unused.
                val nextId = viewState.nextSubtask?.entity?.id ?: return emptyList()
                listOf(
                    HabitUseCase.AdvanceSlotLinkedSubtask(
                        schedulerId = configs.schedulerId,
                        currentSubtaskId = configs.currentSubtaskId,
                        nextSubtaskId = nextId,
                        repositories = injector.getRepositories()
                    )
                )
            }
            is AddFromCollectionEvent -> {
                val configs: LinkedSubtaskRotationConfigs = injector.instance()
                // The section is the last path entry. An empty path gives null.
                val habitSectionId = viewState.sectionPath.lastOrNull()?.item?.id
                listOf(
                    HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot(
                        habitId = configs.habitId,
                        sectionId = habitSectionId,
                        schedulerId = configs.schedulerId,
                        currentSubtaskId = configs.currentSubtaskId,
                        pickedCollectionItemIds = event.pickedItemIds,
                        repositories = injector.getRepositories()
                    )
                )
            }
            is SwitchToPickedSubtaskEvent -> {
                // The target comes from the event and not the view state, so a switch goes ahead
                // even when nextSubtask is null.
                val configs: LinkedSubtaskRotationConfigs = injector.instance()
                listOf(
                    HabitUseCase.RebindSlotLinkedSubtask(
                        schedulerId = configs.schedulerId,
                        currentSubtaskId = configs.currentSubtaskId,
                        nextSubtaskId = event.pickedSubtaskId,
                        repositories = injector.getRepositories()
                    )
                )
            }
            is DismissEvent -> listOf(
                JustResult(DismissResult())
            )
        }
    }
}
