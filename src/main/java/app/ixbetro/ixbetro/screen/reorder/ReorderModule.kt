/*
 * Supplies the reorder screen's view state and coordinator, both built from the query spec and
 * orderable entity model given at construction. The view state is created once per component and
 * shared by the coordinator and both composers.
 */
package app.ixbetro.ixbetro.screen.reorder

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderCoordinator
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderEventComposer
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderResultComposer
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderViewState

/**
 * Delegating UserScopeInjector to the passed injector lets this module answer that interface's
 * calls through it.
 */
@Module
class ReorderModule(
        val injector: UserScopeInjector,
        val querySpec: QuerySpec,
        val model: EntityModel<out Orderable>
) : UserScopeInjector by injector {
    @ScreenScope
    @Provides
    fun viewState(): ReorderViewState {
        return ReorderViewState(model, querySpec)
    }

    /**
     * Because viewState is screen-scoped, the coordinator, the event composer and the result
     * composer all receive the same instance.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: ReorderViewState, repositories: Repositories): ReorderCoordinator {

        return ReorderCoordinator(
                repositories,
                viewState,
                ReorderEventComposer(viewState, repositories),
                ReorderResultComposer(viewState)
        )
    }

}
