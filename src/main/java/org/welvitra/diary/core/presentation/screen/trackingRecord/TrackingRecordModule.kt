/*
 * Builds a Kodein module for one tracking-record screen, with a view state seeded by the record
 * id, a coordinator and a view controller. Every binding is a singleton, so the coordinator and
 * both composers share one view state per module.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class TrackingRecordModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val trackingRecord: String
) {
    /**
     * The event composer gets directDI so it can resolve further dependencies from this same
     * container.
     */
    val module = DI.Module("TrackingRecord") {
        bind<TrackingRecordViewState>() with singleton { TrackingRecordViewState(trackingRecord) }
        bind<TrackingRecordCoordinator>() with singleton { TrackingRecordCoordinator(
            viewState = instance(),
            eventComposer = TrackingRecordEventComposer(viewState = instance(), injector = directDI),
            resultComposer = TrackingRecordResultComposer(viewState = instance())
        ) }
        bind<TrackingRecordViewController>() with singleton {
            TrackingRecordViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
