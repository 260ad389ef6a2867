/*
 * Turns an existing DetailItemsListModule into a full screen by re-exposing or wrapping its view
 * controller, model, view state and coordinator rather than building new ones. The screen view
 * state and coordinator are screen-scoped, so both composers share one view state.
 */
package app.ixbetro.ixbetro.screen.detailItemsListScreen

import app.ixbetro.ixbetro.di.DetailItemsListModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenViewState

/**
 * The list module may hold any DetailItem subtype. Delegating UserScopeInjector to injector lets
 * the provider methods call user-scope members directly.
 */
@Module
class DetailItemsListScreenModule(
        val injector: UserScopeInjector,
        val detailItemsListModule: DetailItemsListModule<out DetailItem>
): UserScopeInjector by injector {


    /**
     * Publishes the list module's view controller into this graph, making it injectable within
     * this component.
     */
    @ScreenScope
    @Provides
    fun detailItemsListVC() = detailItemsListModule.viewController

    /**
     * Pairs the list module's model with its inner view state, so it needs no graph dependencies.
     */
    @ScreenScope
    @Provides
    fun viewState(
    ) = DetailItemsListScreenViewState(detailItemsListModule.model, detailItemsListModule.viewState)

    /**
     * Reuses the list module's coordinator and model. It gives the event composer repositories
     * plus the services it reads from this module's own members.
     */
    @ScreenScope
    @Provides
    fun coordinator(
            viewState: DetailItemsListScreenViewState,
            repositories: Repositories
    ) = DetailItemsListScreenCoordinator(
            detailItemsListCoordinator = detailItemsListModule.coordinator,
            model = detailItemsListModule.model,
            viewState = viewState,
            eventComposer = DetailItemsListScreenEventComposer(
                    viewState = viewState,
                    repositories = repositories,
                    photoStorage = photoStorage(),
                    processKeeper = processkeeper(),
                    swatchExtractor = swatchExtractor(),
                    photosUploader = photosUploader(),
                    connectivity = connectivity()
            ),
            resultComposer = DetailItemsListScreenResultComposer(viewState)
    )
}
