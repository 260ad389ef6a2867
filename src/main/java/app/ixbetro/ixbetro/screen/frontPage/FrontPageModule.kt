/*
 * Builds the front page's view state and coordinator for its Dagger component. The coordinator
 * combines four feature coordinators injected by Dagger with user-level helpers reached through
 * delegation to the passed injector. It also gets an event composer and a result composer that
 * share one view state. Both providers are screen-scoped, so each component builds them at most
 * once.
 */
package app.ixbetro.ixbetro.screen.frontPage

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.QuickEntryPhotosAndMoodHolderHelper
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageEventComposer
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageResultComposer
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState

@Module
class FrontPageModule(val injector: UserScopeInjector): UserScopeInjector by injector {

    /**
     * Because of the screen scope, this single instance reaches the coordinator and both
     * composers, so they read and write the same state.
     */
    @ScreenScope
    @Provides
    fun viewState(): FrontPageViewState {
        return FrontPageViewState()
    }

    /**
     * Dagger fills every parameter from the component graph; only the view state comes from this
     * module.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: FrontPageViewState,
                    repositories: Repositories,
                    timelineCoordinator: TimelineCoordinator,
                    todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
                    quickEntryCoordinator: QuickEntryCoordinator,
                    removeAdsChallengeCoordinator: RemoveAdsChallengeCoordinator
    ): FrontPageCoordinator {
        return FrontPageCoordinator(
                timelineCoordinator,
                quickEntryCoordinator,
                todosOfTheDayCoordinator,
                removeAdsChallengeCoordinator,
                preference(),
                QuickEntryPhotosAndMoodHolderHelper,
                permissionHelper(),
                viewState,
                FrontPageEventComposer(
                        viewState,
                        recentPhotosProvider(),
                        QuickEntryPhotosAndMoodHolderHelper
                ),
                FrontPageResultComposer(
                        viewState
                )
        )
    }
}
