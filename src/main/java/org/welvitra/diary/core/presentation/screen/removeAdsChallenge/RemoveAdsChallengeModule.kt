/*
 * Builds a Kodein DI module for the remove-ads challenge screen that binds a view state, a
 * coordinator and a view controller, each as a singleton within its container. The coordinator's
 * event and result composers are built inline from other container bindings, so the coordinator
 * state, DAO and repositories must be bound elsewhere in the same container.
 */
package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class RemoveAdsChallengeModule(val viewId: String, val parentViewId: String?) {
    val module = DI.Module("RemoveAdsChallenge") {
        bind<RemoveAdsChallengeViewState>() with singleton {
            RemoveAdsChallengeViewState()
        }
        // Both composers resolve the singleton view state bound above, so events and results act
        // on one shared state object.
        bind<RemoveAdsChallengeCoordinator>() with singleton {
            RemoveAdsChallengeCoordinator(
                coordinatorState = instance(),
                eventComposer = RemoveAdsChallengeEventComposer(
                    viewState = instance(),
                    dao = instance(),
                    repositories = instance()
                ),
                resultComposer = RemoveAdsChallengeResultComposer(instance())
            )
        }
        bind<RemoveAdsChallengeViewController>() with singleton {
            // The controller receives the direct container, so it can look up its own
            // dependencies.
            RemoveAdsChallengeViewController(viewId, parentViewId, directDI)
        }
    }
}
