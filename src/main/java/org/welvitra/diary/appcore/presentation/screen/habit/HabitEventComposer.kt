/*
 * Turns each habit-screen event into the use cases that carry it out, taking the habit id, loaded
 * habit and chosen date from the shared view state. Every branch returns exactly one use case.
 * Data goes through repositories, and photoStorage is also passed to the date query, slot update,
 * delete and pause.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

/**
 * Keeps the HabitViewState it is given and reads from it on each toUseCase call, not at
 * construction.
 */
class HabitEventComposer(
        val viewState: HabitViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage
): EventComposer<HabitEvent> {
    /**
     * The mark events pass two things to Save: the copy from applyChangeCopy and the current
     * entity. PauseEvent and ClearPauseEvent use viewState.habit rather than uiHabit.entity.
     */
    override fun toUseCase(event: HabitEvent): List<UseCase> {
        // The when is an expression over the sealed HabitEvent with no else, so a new event
        // subclass won't compile until a branch is added here. Branches that use uiHabit!! or
        // dateInfo!! throw NullPointerException if fired before those are loaded, for example a
        // DateChangedEvent before GetUIHabit succeeds.
        return when(event) {
            is QueryEvent -> listOf(HabitUseCase.GetUIHabit(viewState.id, repositories))

            is MonthChangedEvent -> listOf(HabitUseCase.QuerySectionsForMonth(viewState.id, event.month, repositories))

            is DateChangedEvent -> listOf(HabitUseCase.QueryForDate(
                    event.date,
                    viewState.uiHabit!!.entity,
                    repositories,
                    photoStorage
            ))

            is SetHabitRecordStateEvent -> listOf(HabitUseCase.SetHabitRecordSlotState(
                    event.state,
                    viewState.uiHabit!!.entity,
                    viewState.dateInfo!!.date,
                    event.slotIndex,
                    repositories,
                    photoStorage
            ))

            is DeleteEvent -> listOf(HabitUseCase.Delete(
                    viewState.id,
                    repositories,
                    photoStorage
            ))

            is MarkAsFinishedEvent -> listOf(HabitUseCase.Save(
                    viewState.uiHabit!!.entity.applyChangeCopy { markAsFinished() },
                    viewState.uiHabit!!.entity,
                    repositories
            ))

            is MarkAsNotFinishedEvent -> listOf(HabitUseCase.Save(
                    viewState.uiHabit!!.entity.applyChangeCopy { markAsNotFinished() },
                    viewState.uiHabit!!.entity,
                    repositories
            ))

            is PauseEvent -> listOf(HabitUseCase.Pause(
                    viewState.habit,
                    event.range,
                    repositories,
                    photoStorage
            ))

            is ClearPauseEvent -> listOf(HabitUseCase.ClearPause(
                    viewState.habit,
                    repositories
            ))

        }
    }
}
