/*
 * Builds a Kodein module that wires one template screen's view state, coordinator and view
 * controller as singletons. The coordinator's repositories, view state and composer arguments are
 * resolved from the container that imports this module.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class TemplateModule(
        val viewControllerId: ViewControllerId,
        val viewsScopeInjector: DirectDI,
        val id : String?,
        val startWithEditMode : Boolean) {
    val module = DI.Module(viewControllerId.asStringId) {
        // The coordinator's viewState = instance() resolves to this same singleton.
        bind<TemplateViewState>() with singleton {
            TemplateViewState(startWithEditMode)
        }
        // startWithEditMode reaches both the view state and the coordinator's Info.
        bind<TemplateCoordinator>() with singleton { TemplateCoordinator(
                info = TemplateCoordinator.Info(id,startWithEditMode),
                repositories = instance(),
                viewState = instance(),
                eventComposer = TemplateEventComposer(instance(), instance()),
                resultComposer = TemplateResultComposer(instance())
        ) }
        bind<TemplateViewController>() with singleton {
            // Receives the container's directDI, so it resolves the bound objects itself.
            TemplateViewController(
                    viewControllerId,
                    directDI
            )

        }

    }
}
