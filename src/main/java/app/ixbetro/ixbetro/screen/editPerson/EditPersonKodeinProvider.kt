/*
 * Builds a per-screen Kodein container for editing a person, layered over the views-scope injector
 * so shared dependencies resolve from it. View state, coordinator and view controller are
 * singletons, so within one provider the controller gets the same state and coordinator instances.
 */
package app.ixbetro.ixbetro.screen.editPerson

import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonCoordinator
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonEventComposer
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonResultComposer
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditPersonKodeinProvider(val viewId: String,
                                    val viewsScopeInjector: DirectDI,
                                    val isNew: Boolean,
                                    val personId: String?) {
    /**
     * Built once when the provider is constructed, so each new provider yields fresh singletons.
     */
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)

        bind<EditPersonViewState>() with singleton { EditPersonViewState(isNew) }

        // The composers are created inline rather than bound, so only this coordinator holds them.
        bind<EditPersonCoordinator>() with singleton { EditPersonCoordinator(isNew, personId, instance(), instance(), EditPersonEventComposer(instance(), instance(), instance(), instance(), instance()), EditPersonResultComposer(instance())) }

        bind<EditPersonViewController>() with singleton { EditPersonViewController(viewId, directDI) }
    }
}
