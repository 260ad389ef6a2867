/*
 * Connects the detail-item screen to the shared Kodein-based view-controller base. Incoming UI
 * events become DetailItemEvent values, and each DetailItemViewState is flattened into a
 * string-keyed map for rendering. The companion factory reads the view id and the "item"
 * parameter, builds a per-view DetailItemKodeinProvider, and takes the controller from that
 * provider's container.
 */
package app.ixbetro.ixbetro.screen.detailItem

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getItem
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemCoordinator
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemEvent
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemStringsHelper
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Both injector.instance() calls resolve by the base constructor's parameter types, so those types
 * must be bound in the injector passed here.
 */
class DetailItemViewController(
        override val viewId: String,
        val timelineViewController: TimelineViewController,
        val todosOfTheDayViewController: TodosOfTheDayViewController,
        injector: DirectDI) : BaseKodeinViewController<DetailItemViewState, DetailItemCoordinator, DetailItemEvent>(
    injector.instance(),
    injector.instance(),
    injector
){

    override fun convertToEvent(uiEvent: UIEvent): DetailItemEvent  = DetailItemStringsHelper.toEvent(uiEvent)
    /**
     * State goes through its render-data form first; the generated toMap then produces the map.
     */
    override fun DetailItemViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo) : DetailItemViewController {
            val viewId = info.viewId
            val item = info.params.getItem("item") as Item<DetailItem>

            val kodeinProvider: DetailItemKodeinProvider = DetailItemKodeinProvider(viewId, viewsScopeInjector, item)
            // The controller is resolved by type from the provider's container, so that container
            // must hold a DetailItemViewController binding.
            return kodeinProvider.kodein.instance()
        }
    }
}
