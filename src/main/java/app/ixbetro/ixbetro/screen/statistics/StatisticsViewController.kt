/*
 * Controls the statistics screen by turning UI events into statistics events and rendering the
 * view state as a map. Its factory reads the view id, start date and range type from the view info
 * and builds a StatisticsKodeinProvider container. It then returns the controller bound in that
 * container, so each call yields a controller with its own coordinator and state.
 */
package app.ixbetro.ixbetro.screen.statistics

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.photos.PhotosViewController
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsCoordinator
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsEvent
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsStringsHelper
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The two injector.instance() arguments resolve by the base constructor's parameter types from the
 * same container.
 */
class StatisticsViewController(override val viewId: String, val photosViewController: PhotosViewController, injector: DirectDI): BaseKodeinViewController<StatisticsViewState, StatisticsCoordinator, StatisticsEvent>(
        injector.instance(),
        injector.instance(),
        injector
) {

    override fun convertToEvent(uiEvent: UIEvent): StatisticsEvent {
        return StatisticsStringsHelper.toEvent(uiEvent)
    }

    override fun StatisticsViewState.toMap(): Map<String, Any?> {
        // The state is first converted to its render-data form, and the generated toMap turns that
        // into the key-value map.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): StatisticsViewController{
            val viewId = info.viewId
            // A missing dateStart throws here through !! before any container is built.
            val dateStart = info.getDateTimeDate("dateStart")!!
            // rangeType must be a map. The generic part of the cast is unchecked, so only a
            // non-map value fails here.
            val rangeType = MapToObject.toStatisticResultRangeType(info.params["rangeType"] as Map<String, Any?>)
            val kodein = StatisticsKodeinProvider(viewId, viewsScopeInjector, dateStart, rangeType).kodein
            // Returns the controller singleton, which also creates its PhotosViewController
            // dependency in the new container.
            return kodein.instance()
        }
    }
}
