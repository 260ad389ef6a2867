/*
 * Registers one template list screen's view state, coordinator and view controller under a Kodein
 * module named after its viewId. Each is a singleton built by one shared helper.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Template
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfTemplateModule(
    val viewId: String,
    val parentViewId: String?,
    val configs: EntityListConfigs
    ): EntityListModule {

    /**
     * The helper fixes viewId, parentViewId, TemplateModel and configs once for all three
     * bindings.
     */
    val helper = EntitiesListModuleHelper(viewId, parentViewId, TemplateModel, configs)

    override val module = DI.Module("EntityList" + viewId){
        bind<EntityListViewState<Template>>(tag = viewId) with singleton { helper.viewState(directDI) }
        bind<EntityListCoordinator>(viewId) with singleton { helper.coordinator(directDI) }
        bind<EntityListViewController<Template>>(viewId) with singleton { helper.viewController(directDI) }
    }
}
