/*
 * Provides the main screen's view state and coordinator to a screen-scoped Dagger graph. The
 * module implements UserScopeInjector by delegating to the injector it is given. That is why the
 * bare calls such as sync() or preferenceEditor() inside coordinator() resolve to the user-scope
 * providers. The coordinator is built around the scoped MainViewState, which its event and result
 * composers also receive.
 */
package app.ixbetro.ixbetro.screen.main

import app.ixbetro.ixbetro.component.AndroidStringResource
import app.ixbetro.ixbetro.component.FeedbackUtilsImpl
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerCoordinator
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator
import org.welvitra.diary.appcore.presentation.screen.main.MainEventComposer
import org.welvitra.diary.appcore.presentation.screen.main.MainResultComposer
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState

/**
 * startEmail is a callback supplied by whoever creates the module and is handed unchanged to the
 * event composer.
 */
@Module
class MainModule(val injector: UserScopeInjector,
                 val startEmail: () -> Unit) : UserScopeInjector by injector{
    @ScreenScope
    @Provides
    fun viewState(): MainViewState {
        // Every field takes its default, and @ScreenScope makes each injection within one
        // component see this same instance.
        return MainViewState(
        )
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: MainViewState, repositories: Repositories, drawerCoordinator: DrawerCoordinator): MainCoordinator {
        // DrawerCoordinator and Repositories arrive as Dagger parameters. Most other collaborators
        // come from the delegated injector, while environment and schedulers come from the global
        // DI object.
        return MainCoordinator(
                drawerCoordinator = drawerCoordinator,
                preference = preferenceEditor(),
                sync = sync(),
                analytics = analytics(),
                viewState = viewState,
                eventComposer = MainEventComposer(
                        sync = sync(),
                        preference = preferenceEditor(),
                        initialDataGenerator = initialDataGenerator(),
                        subscriptionHandler = subscriptionHandler(),
                        repositories = repositories,
                        photoStorage = photoStorage(),
                        userDAO = userDAO(),
                        userEntity = userEntity(),
                        viewState = viewState,
                        feedbackUtils = FeedbackUtilsImpl,
                        connectivity = connectivity(),
                        boxStore = boxStore(),
                        environment = DI.environment,
                        syncScheduler = jobScheduler(),
                        schedulers = DI.schedulers,
                        stringResource = AndroidStringResource,
                        reminderScheduler = reminderScheduler(),
                        swatchExtractor = swatchExtractor(),
                        startEmail = startEmail
                ),
                resultComposer = MainResultComposer(viewState))
    }
}
