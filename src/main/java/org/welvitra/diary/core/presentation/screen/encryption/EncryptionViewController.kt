/*
 * Screen controller for encryption. It takes its two base dependencies from the injector and turns
 * an EncryptionViewState into a map through toRD for the base controller.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class EncryptionViewController(
    override val id: ViewControllerId,
    injector: DirectDI
): BaseKodeinViewController<EncryptionViewState, EncryptionCoordinator, EncryptionEvent>(
    injector.instance(),
    injector.instance(),
    injector
){
    override fun EncryptionViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EncryptionViewController {
            // An EncryptionModule bound to this screen's id is layered on top of the views-scope
            // injector, and the controller is then resolved from that combined container.
            return EncryptionModule(info.id, viewsScopeInjector).module.extend(viewsScopeInjector).instance<EncryptionViewController>()
        }
    }
}
