/*
 * Connects the label-editing screen to the UI: incoming UIEvents become EditLabelsEvent values,
 * and the view state is turned into a map for rendering. The companion factory reads the screen
 * parameters, builds a dedicated Kodein container from them and resolves the controller from it.
 * The state and coordinator handed to the base class therefore come from that same container.
 */
package app.ixbetro.ixbetro.screen.editLabels

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBooleanNullable
import app.ixbetro.ixbetro.communication.getList
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsCoordinator
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsEvent
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsStringsHelper
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EditLabelsViewController(override val viewId: String, injector: DirectDI): BaseKodeinViewController<EditLabelsViewState, EditLabelsCoordinator, EditLabelsEvent>(injector.instance<EditLabelsViewState>(), injector.instance<EditLabelsCoordinator>(), injector) {

    override fun convertToEvent(uiEvent: UIEvent): EditLabelsEvent {
        return EditLabelsStringsHelper.toEvent(uiEvent)
    }

    override fun EditLabelsViewState.toMap(): Map<String, Any?> {
       // The state is first converted to render data, and that render data is then turned into a
       // plain map.
       return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EditLabelsViewController {
            val viewId = info.viewId
            val itemsParam = info.params.getList("items")
            val items = itemsParam.map {
                 MapToObject.toItem(it)
            }
            // A null flag falls back to false rather than failing.
            val forPickingSingleItem = info.params.getBooleanNullable("forPickingSingleItem") ?: false
            val kodein = EditLabelsKodeinProvider(viewId, viewsScopeInjector, items, forPickingSingleItem).kodein
            return kodein.instance<EditLabelsViewController>()
        }
    }
}
