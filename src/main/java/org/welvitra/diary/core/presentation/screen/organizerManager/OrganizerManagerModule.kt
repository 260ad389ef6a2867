/*
 * Builds the Kodein module for the organizer manager screen from a controller id, an optional view
 * and an initial limit. It binds a view state, a coordinator and a view controller as singletons,
 * and both composers inside the coordinator are handed that same view state instance.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

import ui.OrganizerManagerView

data class OrganizerManagerModule(
    val viewControllerId: ViewControllerId,
    val view: OrganizerManagerView?,
    val initialLimit: Long = 20
){
    val module = DI.Module("OrganizerManager"){
        // When no view is supplied, the state starts from OrganizerManagerView.Areas(), with the
        // limit that defaults to 20.
        bind<OrganizerManagerViewState>() with singleton { OrganizerManagerViewState(view ?: OrganizerManagerView.Areas(), initialLimit) }
        bind<OrganizerManagerCoordinator>() with singleton { OrganizerManagerCoordinator(instance(), OrganizerManagerEventComposer(instance<OrganizerManagerViewState>(), directDI), OrganizerManagerResultComposer(instance<OrganizerManagerViewState>()) ) }
        // The parent controller id is always null here, so a controller resolved from this module
        // has no parent.
        bind<OrganizerManagerViewController>() with singleton { OrganizerManagerViewController(viewControllerId, null, directDI) }
    }
}
