/*
 * Dagger module that builds the activity-scoped SetMoodViewState and SetMoodCoordinator from its
 * constructor values. Because the coordinator receives the scoped view state, its event composer
 * and result composer share one view state instance.
 */
package org.welvitra.diary.feature.setMood

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class SetMoodModule(val injector: UserScopeInjector, val currentMoodAndFeels: MoodAndFeels?, val defaultFeels: List<String>) {
    @Provides
    @ActivityScope
    fun coordinator(viewState: SetMoodViewState, repositories: Repositories): SetMoodCoordinator {
        return SetMoodCoordinator(
                currentMoodAndFeels,
                repositories,
                viewState,
                SetMoodEventComposer(defaultFeels, viewState, repositories),
                SetMoodResultComposer(viewState)
        )
    }

    @Provides
    @ActivityScope
    fun viewState(): SetMoodViewState {
        // A null currentMoodAndFeels starts the view state with no mood.
        return SetMoodViewState(
                currentMoodAndFeels?.mood
        )
    }
}
