/*
 * Provides the remove-ads challenge screen's coordinator, view state and view controller within
 * one activity scope. The scoped view state is a single instance handed to the coordinator, to
 * both composers and to the controller. Reading and writing state therefore goes through one
 * object. User data, preferences and analytics reach only the event composer.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeEventComposer
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeResultComposer
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.AnalyticsImpl
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewController

@Module
class RemoveAdsChallengeModule {

    @Provides
    @ActivityScope
    fun coordinator(
        viewState: RemoveAdsChallengeViewState,
        userDAO: UserDAO,
        schedulers: Schedulers,
        preference: PreferenceEditor
    ): RemoveAdsChallengeCoordinator {
        // The schedulers parameter is requested but not forwarded to any constructor. The
        // AnalyticsImpl object is passed as is rather than injected through a parameter.
        return RemoveAdsChallengeCoordinator(
            viewState,
            RemoveAdsChallengeEventComposer(viewState, userDAO, preference, AnalyticsImpl),
            RemoveAdsChallengeResultComposer(viewState)
        )
    }

    @Provides
    @ActivityScope
    fun viewState(): RemoveAdsChallengeViewState = RemoveAdsChallengeViewState()

    @Provides
    @ActivityScope
    fun viewController(
        coordinator: RemoveAdsChallengeCoordinator,
        viewState: RemoveAdsChallengeViewState
    ): RemoveAdsChallengeViewController {
        return RemoveAdsChallengeViewController(coordinator, viewState)
    }

}
