/*
 * Builds a Kodein module, named by the view controller id, that binds the id, an entry view state,
 * a coordinator and a view controller as singletons. The coordinator takes three more dependencies
 * from the container through instance(). It also gets its own event composer and result composer.
 * Both read the container's EntryViewState binding.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.entry.EntryConfigs

data class EntryModule(
    val viewControllerId: ViewControllerId,
    val configs: EntryConfigs
) {
    val module = DI.Module(viewControllerId.asStringId) {
        bind<ViewControllerId>() with singleton { viewControllerId }
        // Both constructor flags are true only when configs is EntryConfigs.New; any other configs
        // start with both false.
        bind<EntryViewState>() with singleton { EntryViewState(configs is EntryConfigs.New, configs is EntryConfigs.New) }
        bind<EntryCoordinator>() with singleton {
            // The two composers are built inline, not bound, so only this coordinator holds them;
            // EntryResultComposer's instance() resolves to the EntryViewState singleton above.
            EntryCoordinator(
                viewControllerId,
                directDI,
                configs,
                instance(),
                instance(),
                instance(),
                EntryEventComposer(instance(), directDI),
                EntryResultComposer(instance())
            )
        }
        bind<EntryViewController>() with singleton {
            EntryViewController(
                viewControllerId,
                mapOf(
                ),
                directDI
            )
        }
    }
}
