/*
 * Supplies the front page's view state and coordinator to the activity-scoped Dagger graph. The
 * view state is created once per component and then shared, because the coordinator, the event
 * composer and the result composer all receive that same instance. A change one of them makes to
 * the state is therefore visible to the others.
 */
package org.welvitra.diary.screen.frontPage

import dagger.Module
import dagger.Provides
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.RecentPhotosProviderImpl
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.QuickEntryPhotosAndMoodHolderHelper
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageEventComposer
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageResultComposer
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class FrontPageModule {
    /**
     * Scoped, so every injection point in one component gets the same FrontPageViewState object
     * rather than a new one.
     */
    @Provides
    @ActivityScope
    fun viewState(): FrontPageViewState {
        return FrontPageViewState()
    }

    /**
     * Also scoped, so the coordinator and the composers it is given are built once per component.
     */
    @Provides
    @ActivityScope
    fun presenter(timelineCoordinator: TimelineCoordinator,
                  recentPhotosPickerCoordinator: QuickEntryCoordinator,
                  todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
                  viewState: FrontPageViewState,
                  recentPhotosProvider: RecentPhotosProviderImpl,
                  permissionHelper: PermissionHelper

    ): FrontPageCoordinator {
        // PreferenceImpl and QuickEntryPhotosAndMoodHolderHelper are Kotlin objects passed
        // directly rather than resolved through Dagger. The same helper object goes both to the
        // coordinator and to the event composer.
        return FrontPageCoordinator(
                timelineCoordinator,
                recentPhotosPickerCoordinator,
                todosOfTheDayCoordinator,
                PreferenceImpl,
                QuickEntryPhotosAndMoodHolderHelper,
                permissionHelper,
                viewState,
                FrontPageEventComposer(viewState, recentPhotosProvider, QuickEntryPhotosAndMoodHolderHelper),
                FrontPageResultComposer(viewState))
    }
}
