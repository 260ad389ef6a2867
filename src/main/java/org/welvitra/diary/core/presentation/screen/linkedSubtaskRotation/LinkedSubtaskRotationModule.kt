/*
 * Builds the Kodein module for the linked subtask rotation screen, binding the given configs, a
 * view state, a coordinator and a view controller, each as a singleton. The coordinator, its event
 * composer and its result composer all resolve the same view state instance, so changes made by
 * one are seen by the others.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.communication.configs.LinkedSubtaskRotationConfigs

data class LinkedSubtaskRotationModule(
    val viewControllerId: ViewControllerId,
    val configs: LinkedSubtaskRotationConfigs
) {
    val module = DI.Module("LinkedSubtaskRotation") {
        bind<LinkedSubtaskRotationConfigs>() with singleton { configs }
        bind<LinkedSubtaskRotationViewState>() with singleton {
            // Kodein creates a singleton on first retrieval, so schedulerId is copied from configs
            // once, at that point.
            LinkedSubtaskRotationViewState().apply { schedulerId = configs.schedulerId }
        }
        bind<LinkedSubtaskRotationCoordinator>() with singleton {
            LinkedSubtaskRotationCoordinator(
                instance<LinkedSubtaskRotationViewState>(),
                LinkedSubtaskRotationEventComposer(instance<LinkedSubtaskRotationViewState>(), directDI),
                LinkedSubtaskRotationResultComposer(instance<LinkedSubtaskRotationViewState>()),
                instance<UserCoordinator>()
            )
        }
        bind<LinkedSubtaskRotationViewController>() with singleton {
            LinkedSubtaskRotationViewController(viewControllerId, null, directDI)
        }
    }
}
