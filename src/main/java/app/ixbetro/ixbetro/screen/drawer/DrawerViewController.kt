/*
 * Drives the drawer as a child of a parent screen: UIEvents become drawer events through the
 * strings helper, and the drawer view state reaches the UI as render data converted to a map.
 */
package app.ixbetro.ixbetro.screen.drawer

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerCoordinator
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerEvent
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerStringsHelper
import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Registers under the parent screen's id with the fixed name "Drawer"; its view state and
 * coordinator are taken from the injector by type.
 */
class DrawerViewController(
        parentScreenId: String,
        injector: DirectDI,
        ): BaseKodeinViewControllerChild<DrawerViewState, DrawerCoordinator, DrawerEvent>(
        injector.instance(), injector.instance(), parentScreenId, "Drawer", injector) {

    override fun convertToEvent(uiEvent: UIEvent): DrawerEvent = DrawerStringsHelper.toEvent(uiEvent)
    override fun DrawerViewState.toMap(): Map<String, Any?> = toRD().toMap()

    // MARK: - Init
    init {
        setupLifecycle()
    }

}
