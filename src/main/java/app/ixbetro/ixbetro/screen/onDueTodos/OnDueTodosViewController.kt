package app.ixbetro.ixbetro.screen.onDueTodos

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap as toMapRD
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosEvent
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosStringsHelper
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Both unnamed constructor arguments are resolved from the injector by the types the base class
 * expects, and "OnDueTodos" is passed as a fixed name.
 */
class OnDueTodosViewController(parentScreenId: String,
                               injector: DirectDI
): BaseKodeinViewControllerChild<OnDueTodosViewState, OnDueTodosCoordinator, OnDueTodosEvent>(
        injector.instance(),
        injector.instance(),
        parentScreenId,
        "OnDueTodos",
        injector
) {
    init {
        // Runs while the object is being built, after the base constructor has finished.
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): OnDueTodosEvent = OnDueTodosStringsHelper.toEvent(uiEvent)

    /**
     * Conversion happens in two steps: first to render data, then to a map.
     */
    override fun OnDueTodosViewState.toMap(): Map<String, Any?> = toRD().toMapRD()

}
