/*
 * Builds a per-screen Kodein container that extends the views-scope injector and registers the
 * set-mood view state, coordinator and view controller as singletons. The controller receives this
 * container as directDI, so it resolves the same state and coordinator instances that were bound
 * here.
 */
package app.ixbetro.ixbetro.screen.setMood

import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodCoordinator
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodEventComposer
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodResultComposer
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class SetMoodKodeinProvider (
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val currentMoodAndFeels: MoodAndFeels?,
        val defaultFeels: List<String>
) {
    val kodein = DI.direct {
        // Extending the parent scope lets each instance() call below resolve dependencies bound
        // outside this screen.
        extend(viewsScopeInjector)

        bind<SetMoodViewState>() with singleton {
            // A null currentMoodAndFeels leaves the initial mood null.
            SetMoodViewState(currentMoodAndFeels?.mood)
        }

        bind<SetMoodCoordinator>() with singleton {
            // Each instance() is resolved by the constructor parameter type it fills, from this
            // container or its parent.
            SetMoodCoordinator(currentMoodAndFeels, instance(), instance(), SetMoodEventComposer(defaultFeels, instance(), instance()), SetMoodResultComposer(instance()))
        }

        bind<SetMoodViewController>() with singleton {
            SetMoodViewController(viewId, directDI)
        }
    }
}
