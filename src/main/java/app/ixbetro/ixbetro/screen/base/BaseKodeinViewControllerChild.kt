package app.ixbetro.ixbetro.screen.base

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.ViewState
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId

/**
 * A controller that lives inside a parent screen: it is known by its type [name] under the parent's
 * id [parentScreenId] (the parent keeps it among its children and binds it with bindChild).
 */
abstract class BaseKodeinViewControllerChild<S: ViewState, P: BaseCoordinator<S, E, *>, E: Event>(
        viewState: S,
        coordinator: P,
        val parentScreenId: String,
        val name: String,
        injector: DirectDI
): BaseKodeinViewController<S, P, E>(viewState, coordinator, injector) {

    override val id: ViewControllerId = ViewControllerId(name, parentScreenId)
}
