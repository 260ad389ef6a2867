/*
 * Builds the Kodein module for one quick access section. It binds the view state, coordinator and
 * view controller as singletons around the given organizer and view controller id.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import entity.Organizer
import entity.support.Item

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class QuickAccessSectionModule(
    val viewControllerId: ViewControllerId,
    val organizer: Item<out Organizer>
) {
    val module = DI.Module("QuickAccessSection") {
        bind<QuickAccessSectionViewState>() with singleton {
            QuickAccessSectionViewState(organizer)
        }

        bind<QuickAccessSectionCoordinator>() with singleton {
            // The coordinator's instance() and the event composer's instance() both resolve the
            // same singleton view state, so they share one state object.
            QuickAccessSectionCoordinator(instance(), QuickAccessSectionEventComposer(instance(), directDI), QuickAccessSectionResultComposer(instance()))
        }

        bind<QuickAccessSectionViewController>() with singleton {
            QuickAccessSectionViewController(viewControllerId, null, directDI)
        }
    }
}
