package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import app.ixbetro.ixbetro.communication.getItem
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

/**
 * Children are re-keyed by each child controller's own id, so the generated keys from the provider
 * are replaced.
 */
class OnDueTodosScreenViewController(
    val viewId: String,
    children: Map<String, ViewController<*, *>>,
    injector: DirectDI
): BaseKodeinViewController<OnDueTodosScreenViewState, OnDueTodosScreenCoordinator, OnDueTodosScreenEvent>(injector.instance(), injector.instance(), injector, children.mapKeys { it.value.id }) {
    override val id = ViewControllerId("OnDueTodosScreen", viewId)
    // State is converted with toRD and then flattened into a map.
    override fun OnDueTodosScreenViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): OnDueTodosScreenViewController {


            val kodein = OnDueTodosScreenKodeinProvider(info,
                viewsScopeInjector,
                info.params.getItem("container") as Item<DetailItem>?)
                .kodein

            return kodein.instance()
        }
    }
}
