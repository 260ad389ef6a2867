/*
 * Wires the main screen's objects for one activity: the main coordinator built from many
 * user-scope services, the pager adapter, and the navigation drawer's coordinator, view state and
 * view controller. Every provider is activity-scoped, so within one component each view state is
 * created once and shared by the composers, coordinator and view controller that use it. The
 * module is built by hand with the user-scope injector, the host view and a passphrase lookup.
 * These are read inside providers rather than injected.
 */
package org.welvitra.diary.screen.main

import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import io.reactivex.Maybe
import org.welvitra.diary.appcore.component.Analytics
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.component.sync.JobScheduler
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator
import org.welvitra.diary.appcore.presentation.screen.main.MainEventComposer
import org.welvitra.diary.appcore.presentation.screen.main.MainResultComposer
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.drawer.DrawerCoordinator
import org.welvitra.diary.screen.drawer.DrawerEventComposer
import org.welvitra.diary.screen.drawer.DrawerResultComposer
import org.welvitra.diary.screen.drawer.DrawerViewController
import org.welvitra.diary.screen.drawer.DrawerViewState
import org.welvitra.diary.ui.AndroidStringResource
import org.welvitra.diary.utils.FeedbackUtilsImpl
import org.welvitra.diary.utils.extensionFunction.schedulers

/**
 * Dagger cannot build this module itself, so the component builder must receive it. getPassphrase
 * takes a UserInfoFB, yields a Maybe of a string and is passed to MainEventComposer unchanged.
 */
@Module
class MainModule(val injector: UserScopeInjector,
                 internal var view: MainViewController,
                 val getPassphrase: (userInfo: UserInfoFB) -> Maybe<String>) {

    @ActivityScope
    @Provides
    fun viewState(): MainViewState = MainViewState()

    /**
     * Dagger resolves every parameter from the component graph. Since viewState is the scoped
     * instance, the event composer, result composer and coordinator all act on one MainViewState.
     */
    @ActivityScope
    @Provides
    fun presenter(sync: Sync,
                  preference: PreferenceEditor,
                  viewState: MainViewState,
                  initialDataGenerator: InitialDataGenerator,
                  subscriptionHandler: SubscriptionHandler,
                  repositories: Repositories,
                  photoStorage: PhotoStorage,
                  userDAO: UserDAO,
                  oldRemoveAdsChallengeDAO: OldRemoveAdsChallengeDAO,
                  userEntity: UserEntity,
                  analytics: Analytics,
                  boxStore: BoxStore,
                  environment: Environment,
                  connectivity: Connectivity,
                  jobScheduler: JobScheduler,
                  reminderScheduler: ReminderScheduler): MainCoordinator {
        // Arguments are positional, so their order must match MainEventComposer's constructor.
        // FeedbackUtilsImpl, schedulers and AndroidStringResource are used as singleton values
        // rather than injected, and the swatch extractor comes straight from the module's
        // user-scope injector.
        val eventComposer = MainEventComposer(
                sync,
                preference,
                initialDataGenerator,
                subscriptionHandler,
                repositories,
                photoStorage,
                userDAO,
                oldRemoveAdsChallengeDAO,
                userEntity,
                viewState,
                FeedbackUtilsImpl,
                connectivity,
                boxStore,
                environment,
                jobScheduler,
                schedulers,
                AndroidStringResource,
                reminderScheduler,
                injector.swatchExtractor(),
                getPassphrase
        )
        val resultComposer = MainResultComposer(viewState)
        // Besides the view state and both composers, the coordinator takes preference, sync and
        // analytics directly.
        return MainCoordinator(preference, sync, analytics, viewState, eventComposer, resultComposer)
    }

    @ActivityScope
    @Provides
    fun pagerAdapter(): SectionsPagerAdapter {
        // The adapter reads view when first requested. Because it is scoped, reassigning view
        // afterwards does not affect the instance already handed out.
        return SectionsPagerAdapter(view, view.supportFragmentManager)
    }

    @ActivityScope
    @Provides
    fun drawerCoordinator(viewState: DrawerViewState, repositories: Repositories): DrawerCoordinator {
        val eventComposer = DrawerEventComposer(viewState, repositories)
        val resultComposer = DrawerResultComposer(viewState)
        return DrawerCoordinator(repositories, viewState, eventComposer, resultComposer)
    }

    @ActivityScope
    @Provides
    fun drawerViewState(): DrawerViewState = DrawerViewState()

    /**
     * Both arguments are scoped, so the view controller gets the same coordinator and view state
     * as every other consumer in this component.
     */
    @ActivityScope
    @Provides
    fun drawerViewController(coordinator: DrawerCoordinator,
                             viewState: DrawerViewState): DrawerViewController {
        return DrawerViewController(coordinator, viewState)
    }
}
