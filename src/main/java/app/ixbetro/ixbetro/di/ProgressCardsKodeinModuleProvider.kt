/*
 * Builds a Kodein DI module for a progress-cards screen over Progress items. It imports the
 * generic detail-items-list module, so the view state and coordinator bound here can resolve that
 * list's own view state and coordinator through instance().
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsEventComposer
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsResultComposer
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class ProgressCardsKodeinModuleProvider(
    val viewsKodein: DirectDI,
    val parentViewId: String,
    val detailItemsListModule: DetailItemsListKodeinModuleProvider<Progress>
) {
    /**
     * The module name joins parentViewId with a fixed suffix, so a parentViewId of "home" gives
     * "homeProgressCards".
     */
    val kodeinModule: DI.Module = DI.Module("${parentViewId}ProgressCards") {
            import(detailItemsListModule.kodeinModule)
            // As a singleton, one view state exists per container, and both the coordinator and
            // its result composer receive that same instance.
            bind<ProgressCardsViewState>() with singleton {
                ProgressCardsViewState(
                        detailItemsListViewState = instance()
                )
            }
            bind<ProgressCardsCoordinator>() with singleton {
                // Both composers are built inline rather than bound, so only this coordinator
                // holds them, and Kodein throws at resolution if repositories are unbound.
                ProgressCardsCoordinator(
                        detailItemsListCoordinator = instance(),
                        viewState = instance(),
                        eventComposer = ProgressCardsEventComposer(
                                repositories = instance()
                        ),
                        resultComposer = ProgressCardsResultComposer(
                                viewState = instance()
                        )
                )
            }
        }
}
