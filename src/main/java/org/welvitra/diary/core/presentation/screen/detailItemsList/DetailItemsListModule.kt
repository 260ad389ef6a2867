/*
 * Builds a Kodein module that wires one detail-items list screen, binding its view state,
 * coordinator and view controller as singletons within that module. The view state starts from the
 * configs' detailed flag and query spec. The coordinator gets that view state and its other
 * dependencies through instance(). The view controller receives directDI, so it can resolve these
 * bindings itself.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import component.architecture.EntityListConfigs
import entity.Organizer
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getModelType
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

class DetailItemsListModule(
        val viewControllerId: ViewControllerId,
        model: EntityModel<out Organizer>,
        val configs: EntityListConfigs,
        val parentViewControllerId: ViewControllerId?
) {

    /**
     * The constructor takes an out-projected model, and this unchecked cast lets it be passed
     * where EntityModel<Organizer> is expected.
     */
    @Suppress("UNCHECKED_CAST")
    val model = model as EntityModel<Organizer>
    /**
     * The module name includes the model type, so modules built for different model types get
     * different names.
     */
    val module = DI.Module("DetailItemsList${model.getModelType()}") {

        bind<DetailItemsListViewState>() with singleton {
            DetailItemsListViewState(
                    model = this@DetailItemsListModule.model,
                    detailed = configs.detailed,
                    querySpec = configs.querySpec
            )
        }

        bind<DetailItemsListCoordinator>() with singleton {
            val coordinator = DetailItemsListCoordinator(
                    userCoordinator = instance(),
                    viewState = instance(),
                    eventComposer = DetailItemsListEventComposer(instance(), instance(), instance(), instance()),
                    resultComposer = DetailItemsListResultComposer(instance())
            )
            coordinator
        }

        bind<DetailItemsListViewController>() with singleton {
            DetailItemsListViewController(
                    id = viewControllerId,
                    parentViewControllerId = parentViewControllerId,
                    injector = directDI
            )
        }

    }
}
