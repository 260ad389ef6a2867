/*
 * Turns each edit-screen event into a one-item list of use cases for the coordinator to run.
 * Repositories come from the injector, and the entity's identity comes from the shared view state,
 * except on the initial save, which takes its id from the event.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import business.useCase.ScheduledDateItemUseCase
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EditPlanningItemEventComposer(val viewState: EditPlanningItemViewState, val injector: DirectDI): EventComposer<EditPlanningItemEvent> {
    /**
     * A getter with no backing field, so the injector is asked for Repositories again on every
     * access.
     */
    private val repositories: Repositories
        get() = injector.instance()

    override fun toUseCase(event: EditPlanningItemEvent): List<UseCase> {
        return when(event) {
            is InitialSaveEvent -> {
                val entityModel = PlanningItemModel
                // An initial save passes no timeline info and false for the final flag, using the
                // event's own id and raw data.
                listOf(EntityUseCase.SaveTimelineItem(event.data, null, entityModel, event.id, repositories, false))
            }
            is SaveEvent -> {
                val entityModel = PlanningItemModel
                val onTimeLineInfo = event.onTimelineInfo?.toOnTimelineInfo()
                // Later saves convert the event data and the optional timeline info, and forward
                // the event's doneEditing flag.
                listOf(EntityUseCase.SaveTimelineItem(event.data.toPlanningItemData(), onTimeLineInfo, entityModel, viewState.entityId, repositories, event.doneEditing))
            }
            is DeleteEvent -> {
                listOf(EntityUseCase.Delete(viewState.entityItem, repositories))
            }
            is CreateDefaultSessionEvent -> {
                // Only the planning item's id is passed, not the whole item.
                listOf(ScheduledDateItemUseCase.CreateDefaultSessionOfPlanningItem(event.planningItem.id, event.newItemInfo, repositories))
            }
        }
    }
}
