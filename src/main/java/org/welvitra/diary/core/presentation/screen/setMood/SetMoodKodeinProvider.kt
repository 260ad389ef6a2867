/*
 * Builds a direct Kodein container for one set-mood view, on top of the views-scope injector
 * passed in. The view state, coordinator and view controller are each bound as singletons here. So
 * the coordinator, both of its composers and every other instance() lookup of SetMoodViewState
 * share one view state.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import org.welvitra.diary.core.entity.MoodAndFeels
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.*
import presentation.communication.ViewControllerId

data class SetMoodKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val currentMoodAndFeels: MoodAndFeels?,
        val defaultFeels: List<String>
) {

    val kodein = DI.direct {

        // Extending the parent injector lets the instance() lookups below resolve parent bindings,
        // such as the repositories.
        extend(viewsScopeInjector)

        bind<SetMoodViewState>() with singleton {
            // The view state holds no initial mood; the coordinator gets the current mood and feels.
            SetMoodViewState()
        }

        bind<SetMoodCoordinator>() with singleton {
            SetMoodCoordinator(
                    initialValue = currentMoodAndFeels,
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = SetMoodEventComposer(
                            defaultFeels = defaultFeels,
                            viewState = instance(),
                            injector = directDI
                    ),
                    resultComposer = SetMoodResultComposer(viewState = instance())
            )
        }

        bind<SetMoodViewController>() with singleton {
            SetMoodViewController(
                    ViewControllerId("SetMood", viewId),
                    injector = directDI
            )
        }
    }

}
