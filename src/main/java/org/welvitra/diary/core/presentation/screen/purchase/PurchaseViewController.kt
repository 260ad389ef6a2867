/*
 * Wires the purchase screen's controller into dependency injection. The constructor resolves its
 * PurchaseViewState and PurchaseCoordinator from the injector it receives. newInstance builds a
 * per-controller scope from a PurchaseModule keyed by the info's id and extended with the
 * views-scope injector, then resolves the controller from that scope.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class PurchaseViewController constructor(
        override val id: ViewControllerId,
        injector: DirectDI
) : BaseKodeinViewController<PurchaseViewState, PurchaseCoordinator, PurchaseEvent>(
        injector.instance<PurchaseViewState>(),
        injector.instance<PurchaseCoordinator>(),
        injector
) {

/**
 * The state is mapped through its toRD form, not through its own fields.
 */
override fun PurchaseViewState.toMap(): Map<String, Any?> {
    return this.toRD().toMap()
}

companion object {
    fun info(): ViewControllerInfo = ViewControllerInfo("Purchase", mapOf(), null)

    fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): PurchaseViewController {
            val id = info.id
            val privateScopeInjector = PurchaseModule(id, viewsScopeInjector).module.extend(viewsScopeInjector)
            return privateScopeInjector.instance<PurchaseViewController>()
    }
}
}
