/*
 * Supplies the remove-ads challenge feature's coordinator, view controller and view state for each
 * screen component. The event composer gets the view state, user data access, the preference
 * editor and the AnalyticsImpl object. The result composer and the controller share the same
 * @ScreenScope view state instance, so changes the composers make land in the state the controller
 * holds.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import org.welvitra.diary.data.AnalyticsImpl
import app.ixbetro.ixbetro.screen.removeAdsChallenge.RemoveAdsChallengeViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeEventComposer
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeResultComposer
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState

@Module
class RemoveAdsChallengeModule(val parentScreenId: String,
                               val communication: Communication) {

    @ScreenScope
    @Provides
    fun coordinator(viewState: RemoveAdsChallengeViewState,
                    userDAO: UserDAO,
                    schedulers: Schedulers,
                    preference: PreferenceEditor): RemoveAdsChallengeCoordinator {
        // AnalyticsImpl is referenced by name as a Kotlin object, not injected, so every
        // coordinator built here uses that one instance.
        return RemoveAdsChallengeCoordinator(viewState, RemoveAdsChallengeEventComposer(viewState, userDAO, preference, AnalyticsImpl), RemoveAdsChallengeResultComposer(viewState))
    }

    @ScreenScope
    @Provides
    fun viewController(coordinator: RemoveAdsChallengeCoordinator,
                       viewState: RemoveAdsChallengeViewState): RemoveAdsChallengeViewController {
        // For example, a parent id of Settings gives SettingsRemoveAdsChallenge.
        return RemoveAdsChallengeViewController(parentScreenId + "RemoveAdsChallenge", viewState, coordinator, communication)
    }

    @ScreenScope
    @Provides
    fun viewState(): RemoveAdsChallengeViewState {
        // The view state starts from its defaults; the scope makes it one instance per screen
        // component.
        return RemoveAdsChallengeViewState()
    }

}
