/*
 * Supplies the habit list screen's view state and coordinator at activity scope, seeding the view
 * state with the query spec the caller passes in.
 */
package org.welvitra.diary.feature.habitsList

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class HabitsListModule(val injector: UserScopeInjector, val querySpec: QuerySpec) {
    /**
     * The coordinator and both composers receive the one scoped view state, so events read it and
     * results write to it.
     */
    @Provides
    @ActivityScope
    fun coordinator(viewState: HabitsListViewState, repositories: Repositories): HabitsListCoordinator =
            HabitsListCoordinator(repositories, viewState, HabitsListEventComposer(viewState, repositories), HabitsListResultComposer(viewState))

    @Provides
    @ActivityScope
    fun viewState(): HabitsListViewState = HabitsListViewState(querySpec)


}
