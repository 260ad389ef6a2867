/*
 * Creates the view controller for the activity cards screen and adapts the shared coordinator and
 * view state to the app's base view-controller class. UI events are translated into
 * ActivityCardsEvent values, and the view state is turned into render data and then into a plain
 * map. newInstance is the entry point: it builds an ActivityCardsKodeinProvider for unarchived
 * activities and returns the controller resolved from that container. Because of this, the view
 * state and coordinator passed to the base class are the same per-screen singletons that the
 * provider wires together.
 */
package app.ixbetro.ixbetro.screen.activityCards

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.di.DetailItemsListKodeinModuleProvider
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsEvent
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsStringsHelper
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsViewState
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class ActivityCardsViewController(
        override val viewId: String,
        injector: DirectDI,
        val detailItemsListViewController: DetailItemsListViewController<Activity>
): BaseKodeinViewController<ActivityCardsViewState, ActivityCardsCoordinator, ActivityCardsEvent>(
    injector = injector,
    viewState = injector.instance(),
    coordinator = injector.instance()
) {
    /**
     * Mapping a raw UI event to a screen event is left entirely to ActivityCardsStringsHelper.
     */
    override fun convertToEvent(uiEvent: UIEvent): ActivityCardsEvent {
        return ActivityCardsStringsHelper.toEvent(uiEvent)
    }

    /**
     * The conversion has two steps: toRD first turns the state into render data, and that render
     * data's toMap produces the map the base class uses.
     */
    override fun ActivityCardsViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * The nested list module shares the screen's injector and viewId, and parentViewId ties it
         * to this screen. Each call builds a new container, so two calls give independent view
         * states and coordinators.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): ActivityCardsViewController {
            return ActivityCardsKodeinProvider(
                    viewId = info.viewId,
                    viewsScopeInjector = viewsScopeInjector,
                    detailItemsListModule = DetailItemsListKodeinModuleProvider(
                            injector = viewsScopeInjector,
                            model = ActivityModel,
                            querySpec = QueryBuilder.unarchivedActivities(),
                            parentViewId = info.viewId
                    )
            ).kodein.instance()
        }
    }
}
