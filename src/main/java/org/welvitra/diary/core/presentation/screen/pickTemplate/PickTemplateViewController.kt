/*
 * Screen controller that gets its view state and coordinator from the injector and exposes the
 * state as a map. The state is first turned into render data, then flattened into field-named
 * values.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

class PickTemplateViewController(
        val viewId: String,
        children: Map<String, ViewController<*, *>>,
        injector: DirectDI)
    : BaseKodeinViewController<PickTemplateViewState, PickTemplateCoordinator, PickTemplateEvent>(
        injector.instance<PickTemplateViewState>(),
        injector.instance<PickTemplateCoordinator>(),
        injector,
        children.mapKeys { it.value.id }) {
    // The id pairs the fixed screen name with the caller's view id.
    override val id = ViewControllerId("PickTemplate", viewId)
    override fun PickTemplateViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(
                viewsScopeInjector: DirectDI,
                info: ViewInfo)
                : PickTemplateViewController {
            // Each call builds a separate Kodein container from the view info and the views-scope
            // injector; the untagged controller binding is resolved from it.
            val kodein = PickTemplateKodeinProvider(info, viewsScopeInjector).kodein
            return kodein.instance()
        }
    }
}
