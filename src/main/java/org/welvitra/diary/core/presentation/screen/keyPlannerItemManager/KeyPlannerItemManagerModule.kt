/*
 * Builds a Kodein module for one key planner item manager screen, binding its view state,
 * coordinator and view controller as singletons so each resolves to one instance within the
 * container built from it.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

import ui.KeyPlannerItemManagerView

data class KeyPlannerItemManagerModule (val viewControllerId: ViewControllerId, val view: KeyPlannerItemManagerView?) {

    val module = DI.Module("KeyPlannerItemManager") {
        // With no view supplied, a default KeyPlannerItemManagerView is created, so the state
        // always holds a view.
        bind<KeyPlannerItemManagerViewState>() with singleton { KeyPlannerItemManagerViewState(view = view ?: KeyPlannerItemManagerView()) }
        bind<KeyPlannerItemManagerCoordinator>() with singleton { KeyPlannerItemManagerCoordinator(viewState = instance(), eventComposer = KeyPlannerItemManagerEventComposer(instance(), directDI), resultComposer = KeyPlannerItemManagerResultComposer(instance())) }
        // The controller resolves its state and coordinator from this directDI, so it gets the
        // singletons bound above; parentViewId is always null here.
        bind<KeyPlannerItemManagerViewController>() with singleton { KeyPlannerItemManagerViewController(id = viewControllerId, parentViewId = null, injector = directDI) }
    }
}
