/*
 * Wires a Comment list screen into Kodein, binding its view state, coordinator and view controller
 * as singletons built by one helper holding CommentModel.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntitiesListOfCommentModule (
        val viewId: String,
        val parentViewId: String?,
        val configs: EntityListConfigs
): EntityListModule {

    val helper = EntitiesListModuleHelper<Comment>(viewId, parentViewId, CommentModel, configs)

    override val module = DI.Module(name = "EntityList$viewId") {
        // Each singleton is built lazily on first request, once per container and tag, and gets
        // directDI to resolve its own dependencies.
        bind<EntityListViewState<Comment>>(viewId) with singleton {
            helper.viewState(directDI)
        }
        bind<EntityListCoordinator<Comment>>(viewId) with singleton {
            helper.coordinator(directDI)
        }
        bind<EntityListViewController<Comment>>(viewId) with singleton {
            helper.viewController(directDI)
        }
    }
}
