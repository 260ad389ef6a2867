/*
 * Supplies the habit screen's view state and coordinator. Both are activity-scoped, so the
 * coordinator and both composers share one HabitViewState.
 */
package org.welvitra.diary.feature.habit

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class HabitModule(val injector: UserScopeInjector, val id: String, val month: DateTimeMonth?){
    @ActivityScope
    @Provides
    fun viewState(): HabitViewState = HabitViewState(id, month?: DateTimeMonth())

    @ActivityScope
    @Provides
    fun coordinator(viewState: HabitViewState, repositories: Repositories): HabitCoordinator {
        // Photo storage comes from the user-scope injector rather than from the provider's
        // parameters.
        val photoStorage = injector.photoStorage()
        return HabitCoordinator(
                repositories,
                viewState,
                HabitEventComposer(viewState, repositories, photoStorage),
                HabitResultComposer(viewState)
        )
    }
}
