/*
 * Builds a DI module that wires the organize screen from a controller id and configs. The view
 * state is seeded with the configs and the organizer entity models. The result composer and the
 * controller resolve the same view-state singleton. So both work on one state within a container.
 */
package org.welvitra.diary.core.presentation.screen.organize

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.organize.OrganizeConfigs

data class OrganizeModule(
        val viewControllerId: ViewControllerId,
        val configs: OrganizeConfigs
) {
    val module = DI.Module("Organize") {
        bind<OrganizeViewState>() with singleton {
            OrganizeViewState(
                configs,
                EntityModel.organizersAsEntityModels() - configs.exclusions
            )
        }
        bind<OrganizeCoordinator>() with singleton {
            OrganizeCoordinator(
                    configs,
                    instance(),
                    instance(),
                    OrganizeEventComposer(instance(), instance()),
                    OrganizeResultComposer(instance())
            )
        }
        bind<OrganizeViewController>() with singleton {
            OrganizeViewController(
                    viewControllerId,
                    directDI
            )
        }
    }
}
