package org.welvitra.diary.core.presentation.screen.template

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

/**
 * View state and coordinator come from the injector's singletons (TemplateModule or
 * TemplateKodeinProvider), so the controller shares them with the composers.
 */
class TemplateViewController(
    override val id: ViewControllerId,
    injector: DirectDI
) : BaseKodeinViewController<TemplateViewState, TemplateCoordinator, TemplateEvent>(
    injector.instance<TemplateViewState>(),
    injector.instance<TemplateCoordinator>(),
    injector
) {
    // The ViewInfo-era provider passes the plain view id; the screen type is "Template".
    constructor(viewId: String, injector: DirectDI) : this(ViewControllerId("Template", viewId), injector)

    override fun TemplateViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
