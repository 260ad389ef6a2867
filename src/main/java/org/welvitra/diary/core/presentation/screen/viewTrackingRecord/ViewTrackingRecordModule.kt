/*
 * Builds a DI module for one tracking-record screen. It binds the view state, the coordinator and
 * the view controller as singletons, all keyed to the same record id.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class ViewTrackingRecordModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val id: String) {

    val module = DI.Module("ViewTrackingRecord") {
        bind<ViewTrackingRecordViewState>() with singleton {
            ViewTrackingRecordViewState(id)
        }
        // The coordinator's bare instance() calls are resolved from the injector this module
        // extends. The two composers are built inline here rather than bound.
        bind<ViewTrackingRecordCoordinator>() with singleton {
            ViewTrackingRecordCoordinator(
                    id,
                    instance(),
                    ViewTrackingRecordEventComposer(instance(), directDI),
                    ViewTrackingRecordResultComposer(instance())
            )
        }
        bind<ViewTrackingRecordViewController>() with singleton {
            ViewTrackingRecordViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }

}
