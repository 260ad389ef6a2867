package app.ixbetro.ixbetro.di

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosEventComposer
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosResultComposer
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * The container defaults to null and queryOnStart defaults to true, and data-class equality covers
 * all three constructor values but not the module.
 */
data class OnDueTodosKodeinModuleProvider(val parentViewId: String, val container: Item<out DetailItem>? = null, val queryOnStart: Boolean = true) {
    /**
     * The module name is parentViewId followed by "OnDueTodos".
     */
    val kodeinModule = DI.Module(parentViewId + "OnDueTodos") {
        // The this@ label makes sure the provider's constructor property is read rather than any
        // same-named member of the binding lambda's receiver.
        bind<OnDueTodosViewState>() with singleton { OnDueTodosViewState(
                container = this@OnDueTodosKodeinModuleProvider.container
        ) }
        // Repositories are requested both by the coordinator and by its event composer, each
        // through its own instance() call.
        bind<OnDueTodosCoordinator>() with singleton {
            OnDueTodosCoordinator(
                    queryOnStart = queryOnStart,
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = OnDueTodosEventComposer(
                            viewState = instance(),
                            repositories = instance(),
                            reminderScheduler = instance(),
                            photoStorage = instance(),
                            swatchExtractor = instance(),
                            userDAO = instance()
                            ),
                    resultComposer = OnDueTodosResultComposer(
                            viewState = instance()
                    )
            )
        }
    }
}
