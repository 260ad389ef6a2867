/*
 * Reorder screen controller. Incoming UI events become ReorderEvent values through
 * ReorderStringsHelper. ReorderViewState is sent out as a map built from its render-data form. The
 * factory method decodes the spec and model from the view info params. It then builds a fresh
 * ReorderKodeinProvider and resolves the controller from it, so each call gets its own state and
 * coordinator singletons.
 */
package app.ixbetro.ixbetro.screen.reorder

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap as toMapRD
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderCoordinator
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderEvent
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderStringsHelper
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class ReorderViewController(override val viewId: String, injector: DirectDI)
    : BaseKodeinViewController<ReorderViewState, ReorderCoordinator, ReorderEvent>(injector.instance<ReorderViewState>(), injector.instance<ReorderCoordinator>(), injector) {
    override fun convertToEvent(uiEvent: UIEvent): ReorderEvent {
        return ReorderStringsHelper.toEvent(uiEvent)
    }

    override fun ReorderViewState.toMap(): Map<String, Any?> {
        // Converts the state to render data first, then flattens it with the generated toMap.
        return toRD().toMapRD()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): ReorderViewController {
            val viewId = info.viewId
            // A missing key or a non-map value makes this cast throw before any container is
            // built.
            val spec = MapToObject.toQuerySpec(info.params["querySpec"] as Map<String, Any?>)
            val model = MapToObject.toEntityModel(info.params["model"] as Map<String, Any?>) as EntityModel<out Orderable>
            // Resolving the controller triggers its singleton factory, which in turn builds the
            // state and coordinator in the new container.
            return ReorderKodeinProvider(viewId, viewsScopeInjector, spec, model).kodein.instance()
        }
    }
}
