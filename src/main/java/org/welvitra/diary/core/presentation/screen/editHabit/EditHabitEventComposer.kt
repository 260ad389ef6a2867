/*
 * Turns each edit-habit screen event into the list of use cases to run. It takes the entity id
 * from the shared view state and the repositories passed in at construction. Save and delete act
 * on the habit being edited, and the two load events query its records for a month or for the
 * heatmap.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import entity.support.toItem
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class EditHabitEventComposer(val viewState: EditHabitViewState, val repositories: Repositories): EventComposer<EditHabitEvent> {
    /**
     * Save reads viewState.entityId but delete reads viewState.persistedUI.entityId, so each acts
     * on whichever id the state holds when its event arrives.
     */
    override fun toUseCase(event: EditHabitEvent): List<UseCase> = when(event) {
        is SaveEvent -> listOf(EntityUseCase.Save(event.data.toHabitData(), HabitModel, viewState.entityId, repositories, event.notifyDatabaseChanged, event.doneEditing))
        is DeleteEvent -> listOf(EntityUseCase.Delete(viewState.persistedUI.entityId.toItem(HabitModel), repositories))
        is LoadRecordsOfMonthEvent -> listOf(HabitUseCase.QueryRecordsForMonth(event.habit, event.month.toDateTimeMonth(), repositories))
        is LoadRecordsForHeatmapEvent -> listOf(HabitUseCase.QueryRecordsForHeatmap(event.habit, repositories))
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
