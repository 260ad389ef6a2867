/*
 * Builds a Kodein DI module for one reminder list screen, binding its view state, coordinator and
 * view controller as singletons. All three are tagged with viewId and come from one shared helper.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Reminder
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfReminderModule(
    val viewId: String,
    val parentViewId: String?,
    val configs: EntityListConfigs
    ): EntityListModule {

    val helper = EntitiesListModuleHelper(viewId, parentViewId, ReminderModel, configs)

    /**
     * The module name and every binding tag use viewId, so lists with different ids can coexist in
     * one container.
     */
    override val module = DI.Module("EntityList" + viewId){
        bind<EntityListViewState<Reminder>>(tag = viewId) with singleton { helper.viewState(directDI) }
        bind<EntityListCoordinator<Reminder>>(viewId) with singleton { helper.coordinator(directDI) }
        bind<EntityListViewController<Reminder>>(viewId) with singleton { helper.viewController(directDI) }
    }
}
