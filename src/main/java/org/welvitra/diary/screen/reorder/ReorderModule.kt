/*
 * Dagger module that builds the reorder screen from the entity model and the pinned and normal
 * query specs passed to its constructor.
 */
package org.welvitra.diary.screen.reorder

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class ReorderModule(val injector: UserScopeInjector,
                    val model: EntityModel<out Orderable>,
                    val pinnedItemsQuerySpec: QuerySpec,
                    val normalItemsQuerySpec: QuerySpec) {
    /**
     * Passes one view state to the coordinator and to both composers, so they all read and update
     * the same lists. Activity scope keeps a single coordinator per component.
     */
    @Provides
    @ActivityScope
    fun coordinator(viewState: ReorderViewState,
                    repositories: Repositories
    ):ReorderCoordinator {
        return ReorderCoordinator(
                repositories,
                viewState,
                ReorderEventComposer(viewState, repositories),
                ReorderResultComposer(viewState))
    }

    /**
     * Activity scope makes Dagger reuse this view state within the component, so the coordinator
     * and composers receive the same instance.
     */
    @Provides
    @ActivityScope
    fun viewState() = ReorderViewState(model, pinnedItemsQuerySpec, normalItemsQuerySpec)
}
