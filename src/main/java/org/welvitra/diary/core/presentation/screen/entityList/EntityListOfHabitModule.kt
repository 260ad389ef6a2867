/*
 * Registers in Kodein the Habit list's view state, coordinator and view controller, each built
 * once by the shared helper and tagged with viewId.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Habit
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfHabitModule(val viewId: String, val parentViewId: String?, val configs: EntityListConfigs) :
    EntityListModule {

    val helper = EntitiesListModuleHelper<Habit>(viewId, parentViewId, HabitModel, configs)
    /**
     * Every binding carries viewId as its tag, so several entity lists with different viewIds can
     * live in one container without clashing.
     */
    override val module: DI.Module = DI.Module(name = "EntityList$viewId") {
        bind<EntityListViewState<Habit>>(viewId) with singleton { helper.viewState(directDI) }
        bind<EntityListCoordinator<Habit>>(viewId) with singleton { helper.coordinator(directDI) }
        bind<EntityListViewController<Habit>>(viewId) with singleton { helper.viewController(directDI) }
    }
}
