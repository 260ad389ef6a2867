package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfTodoSectionModule(val viewId: String, val parentViewId: String?, val configs: EntityListConfigs): EntityListModule {

    /**
     * All three bindings below draw from this one helper instance.
     */
    val helper = EntitiesListModuleHelper<TodoSection>(
            viewId = viewId,
            parentViewId = parentViewId,
            model = TodoSectionModel,
            configs = configs
    )

    override val module: DI.Module =
            DI.Module("EntityList$viewId") {
                // Each binding is a singleton keyed by the viewId tag, so lookups must pass the
                // same tag.
                bind<EntityListViewState<TodoSection>>(tag = viewId) with singleton { helper.viewState(directDI) }
                bind<EntityListCoordinator<TodoSection>>(tag = viewId) with singleton { helper.coordinator(directDI) }
                bind<EntityListViewController<TodoSection>>(tag = viewId) with singleton { helper.viewController(directDI) }
            }
}
