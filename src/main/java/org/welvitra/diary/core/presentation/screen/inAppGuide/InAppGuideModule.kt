/*
 * Declares a Kodein module that binds the in-app guide view state, coordinator and view controller
 * as singletons, so within one container the coordinator and both composers share a single view
 * state.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class InAppGuideModule(
    val viewControllerId: ViewControllerId
) {
    /**
     * With allowSilentOverride false, rebinding any of these types elsewhere must be marked as an
     * override explicitly.
     */
    val module = DI.Module(name = "InAppGuide", allowSilentOverride = false) {
        bind<InAppGuideViewState>() with singleton { InAppGuideViewState() }

        bind<InAppGuideCoordinator>() with singleton {
            InAppGuideCoordinator(
                viewState = instance(),
                eventComposer = InAppGuideEventComposer(instance(), directDI),
                resultComposer = InAppGuideResultComposer(instance())
            )
        }

        bind<InAppGuideViewController>() with singleton {
            InAppGuideViewController(
                viewControllerId,
                null,
                directDI
            )
        }
    }
}
