/*
 * A top-level encryption screen controller that hands its injected view state and coordinator to
 * the shared base class. It maps UI events to encryption events through the strings helper and
 * renders the state as a map via its render-data form.
 */
package app.ixbetro.ixbetro.screen.encryption

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionCoordinator
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionEvent
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionStringsHelper
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EncryptionViewController(
        override val viewId: String,
        injector: DirectDI
) : BaseKodeinViewController<EncryptionViewState, EncryptionCoordinator, EncryptionEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector
) {
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EncryptionViewController {
            // Each call builds a new provider and container, so repeated calls with the same info
            // yield separate controllers, each with its own view state and coordinator.
            return EncryptionKodeinProvider(info.viewId, viewsScopeInjector).kodein.instance()
        }

    }

    override fun convertToEvent(uiEvent: UIEvent): EncryptionEvent {
        return EncryptionStringsHelper.toEvent(uiEvent)
    }

    override fun EncryptionViewState.toMap(): Map<String, Any?> {
            return toRD().toMap()
    }

}
