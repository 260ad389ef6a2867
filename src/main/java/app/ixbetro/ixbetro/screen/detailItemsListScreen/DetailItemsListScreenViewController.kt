/*
 * Connects a detail-items list screen to the UI. Incoming UIEvents become typed screen events
 * through the strings helper, and the view state is converted to render data and then to a map.
 * The companion reads the entity model from the launch parameters and takes the controller from a
 * per-screen Kodein container, which also supplies the view state and coordinator.
 */
package app.ixbetro.ixbetro.screen.detailItemsListScreen

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getMap
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenEvent
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenStringsHelper
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The two injector.instance() calls are resolved by the base constructor's parameter types, so the
 * injector must bind this screen's view state and coordinator.
 */
class DetailItemsListScreenViewController(
        override val viewId: String,
        injector: DirectDI,
        val detailItemsListViewController: DetailItemsListViewController<DetailItem>
) : BaseKodeinViewController<DetailItemsListScreenViewState, DetailItemsListScreenCoordinator, DetailItemsListScreenEvent>(
        injector.instance(), injector.instance(), injector) {


    override fun convertToEvent(uiEvent: UIEvent): DetailItemsListScreenEvent = DetailItemsListScreenStringsHelper.toEvent(uiEvent)
    override fun DetailItemsListScreenViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): DetailItemsListScreenViewController {
            // The "type" entry is a nested map in the parameters; it is rebuilt into an entity
            // model and cast to the DetailItem model the provider takes.
            val type = MapToObject.toEntityModel(info.params.getMap("type")) as EntityModel<DetailItem>
            return DetailItemsListScreenKodeinProvider(info.viewId, viewsScopeInjector, type).kodein.instance<DetailItemsListScreenViewController>()
        }
    }
}
