/*
 * Builds a per-screen Kodein module for one organizer item. It binds the journal section's view
 * state, coordinator and view controller as singletons. Each is created once per module, so they
 * share a single view state instance.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import entity.Organizer
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class JournalSectionModule(
    val viewControllerId: ViewControllerId,
    val organizer: Item<Organizer>
) {
    val module = DI.Module("JournalSection") {
        bind<JournalSectionViewState>() with singleton {
            JournalSectionViewState(organizer)
        }
        bind<JournalSectionCoordinator>() with singleton {
            // The result composer is handed the singleton view state, so the results it applies
            // change the same object the view controller is constructed with.
            JournalSectionCoordinator(
                instance(),
                JournalSectionEventComposer(
                    instance(),
                    directDI
                ),
                JournalSectionResultComposer(
                    viewState = instance()
                )
            )
        }
        bind<JournalSectionViewController>() with singleton {
            // A null parentViewId means the controller built here has no parent controller.
            JournalSectionViewController(
                id = viewControllerId,
                parentViewId = null,
                injector = directDI
            )
        }
    }
}
