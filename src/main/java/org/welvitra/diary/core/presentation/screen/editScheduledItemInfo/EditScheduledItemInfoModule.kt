/*
 * Defines the dependency bindings for the scheduled-item-info editing screen, built from a view
 * controller id and the item to edit. The view state is bound as a singleton, so the coordinator,
 * its event composer and its result composer all receive the same view state instance.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

import value.ScheduledItemInfo

data class EditScheduledItemInfoModule (val viewControllerId: ViewControllerId, val data: ScheduledItemInfo) {

    val module = DI.Module("EditScheduledItemInfo") {
        bind<EditScheduledItemInfoViewState>() with singleton { EditScheduledItemInfoViewState(data) }
        bind<EditScheduledItemInfoCoordinator>() with singleton { EditScheduledItemInfoCoordinator(instance(), EditScheduledItemInfoEventComposer(instance(), directDI), EditScheduledItemInfoResultComposer(instance())) }
        bind<EditScheduledItemInfoViewController>() with singleton { EditScheduledItemInfoViewController(viewControllerId, null, directDI) }
    }
}
