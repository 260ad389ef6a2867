/*
 * Turns tracking record screen events into use cases. Each event yields exactly one use case
 * acting on the view state's entity id, with repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import business.useCase.TrackingRecordUseCase
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class TrackingRecordEventComposer(
    val viewState: TrackingRecordViewState,
    val injector: DirectDI
) : EventComposer<TrackingRecordEvent> {

    /**
     * No else branch is needed because the event type is sealed, so any new subclass must get a
     * case here.
     */
    override fun toUseCase(event: TrackingRecordEvent): List<UseCase> {
        return with(injector) {
            when (event) {
                is LoadEvent -> listOf(TrackingRecordUseCase.Load(viewState.entityId, getRepositories(injector)))
                is DeleteEvent -> listOf(EntityUseCase.Delete(viewState.entityId.toItem(TrackingRecordModel), getRepositories(injector)))
            }
        }
    }
}
