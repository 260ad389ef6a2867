/*
 * Builds a Kodein module that binds a Comment entity list's view state, coordinator and view
 * controller as singletons, each created by one shared helper.
 */
package org.welvitra.diary.core.presentation.screen.entitiesList

import component.architecture.EntityListConfigs
import entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntitiesListOfCommentModule(
        val viewId: String,
        val parentViewId: String?,
        val configs: EntityListConfigs
) : EntitiesListModule {
    val helper = EntitiesListModuleHelper<Comment>(viewId, parentViewId, CommentModel, configs)


    /**
     * The module name and every binding tag contain viewId, so lists with different viewIds get
     * separate bindings.
     */
    override val module = DI.Module("EntitiesList$viewId") {
        bind<EntitiesListViewState<Comment>>(tag = viewId) with singleton { helper.viewState(directDI) }
        bind<EntitiesListCoordinator<Comment>>(tag = viewId) with singleton { helper.coordinator(directDI) }
        bind<EntitiesListViewController<Comment>>(tag = viewId) with singleton { helper.viewController(directDI) }
    }
}
