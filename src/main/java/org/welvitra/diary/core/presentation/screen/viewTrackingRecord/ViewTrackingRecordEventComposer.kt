/*
 * Maps each screen event to the use cases that carry it out. A LoadTrackingRecordEvent becomes a
 * single EntityUseCase.Load for the item built from the view state's entityId, with repositories
 * taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class ViewTrackingRecordEventComposer(
    val viewState: ViewTrackingRecordViewState,
    val injector: DirectDI
) : EventComposer<ViewTrackingRecordEvent> {
    override fun toUseCase(event: ViewTrackingRecordEvent): List<UseCase> {
        // This when has no else branch, so adding a new event subclass stops compiling until it
        // gets its own case here.
        return when (event) {
            is LoadTrackingRecordEvent -> {
                listOf(
                    EntityUseCase.Load(
                        viewState.entityId.toItem(TrackingRecordModel),
                        injector.getRepositories()
                    )
                )
            }
        }
    }
}
