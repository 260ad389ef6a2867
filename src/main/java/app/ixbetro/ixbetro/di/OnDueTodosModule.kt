package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.onDueTodos.OnDueTodosViewController

import dagger.Module
import dagger.Provides

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosEventComposer
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosResultComposer
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState

/**
 * container defaults to null, giving a view state with no container. queryOnStart defaults to true
 * and is passed only to the coordinator.
 */
@Module
class OnDueTodosModule(
    val screenId: String,
    val container: Item<out DetailItem>? = null,
    val queryOnStart: Boolean = true,
    val injector: UserScopeInjector,
    val communication: Communication
) {

    /**
     * Screen-scoped, so the coordinator, both composers and the view controller share this one
     * instance.
     */
    @ScreenScope
    @Provides
    fun viewState() = OnDueTodosViewState(container)

    /**
     * Repositories come from injector.repositoryProvider() for both the coordinator and the event
     * composer, not from the graph as in the other screen modules. The result composer gets the
     * same view state as the event composer.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: OnDueTodosViewState) = OnDueTodosCoordinator(
        queryOnStart = queryOnStart,
        repositories = injector.repositoryProvider(),
        viewState = viewState,
        eventComposer = OnDueTodosEventComposer(
            viewState = viewState,
            repositories = injector.repositoryProvider(),
            reminderScheduler = injector.reminderScheduler(),
            photoStorage = injector.photoStorage(),
            swatchExtractor = injector.swatchExtractor(),
            userDAO = injector.userDAO()
        ),
        resultComposer = OnDueTodosResultComposer(viewState)
    )

    @ScreenScope
    @Provides
    fun viewController(coordinator: OnDueTodosCoordinator, viewState: OnDueTodosViewState) = OnDueTodosViewController(
        parentScreenId = screenId,
        viewState = viewState,
        coordinator = coordinator,
        communication = communication
    )
}
