/*
 * Wires the screen for editing a tracking record into a Kodein module, binding each piece as a
 * singleton so that one screen instance shares a single view state, coordinator and view
 * controller. The coordinator pulls its remaining dependencies from the same container through
 * instance() and directDI.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import component.architecture.EditEntityConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditTrackingRecordModule(val viewControllerId: ViewControllerId,
                                    val configs: EditEntityConfigs){
    val module = DI.Module("EditTrackingRecord"){
        bind<ViewControllerId>() with singleton { viewControllerId }

        // The view state starts from configs.isNew, so a new record and an existing one open in
        // different initial modes.
        bind<EditTrackingRecordViewState>() with singleton { EditTrackingRecordViewState(configs.isNew) }

        bind<EditTrackingRecordCoordinator>() with singleton {
            // Both composers are built here rather than bound; the result composer resolves the
            // view state singleton above, so it updates the same state the screen reads.
            EditTrackingRecordCoordinator(viewControllerId,
                    configs,
                    instance(),
                    instance(),
                    directDI,
                    instance(),
                    EditTrackingRecordEventComposer(instance(), directDI),
                    EditTrackingRecordResultComposer(instance()))
        }

        bind<EditTrackingRecordViewController>() with singleton {
            // The second argument is passed as null, and all other dependencies come through
            // directDI.
            EditTrackingRecordViewController(viewControllerId, null, directDI)
        }
    }
}
