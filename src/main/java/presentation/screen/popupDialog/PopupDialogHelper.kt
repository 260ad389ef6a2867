/*
 * Connects a popup dialog to the app coordinator. setup creates the dialog's child view controller
 * under the user view, either at once or when the user becomes ready. fireEvent forwards events to
 * that controller's coordinator. cleanUp marks the helper as cleaned, so a late user-ready
 * callback is skipped, and reports the view as destroyed using its id and info.
 */
package presentation.screen.popupDialog

import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.ViewDestroyedEvent
import org.welvitra.diary.core.presentation.screen.popupDialog.PopupDialogEvent
import org.welvitra.diary.core.presentation.screen.popupDialog.PopupDialogViewController
import presentation.support.PopupDialogConfig
import serializable.toSerializable

class PopupDialogHelper(val config: PopupDialogConfig) {

    var viewController: PopupDialogViewController? = null
    /**
     * Generated once, so view creation and the destroyed event share the same id.
     */
    val viewId by lazy { IdGenerator.newId() }

    private var cleanedUp = false

    private val viewControllerInfo by lazy {
        PopupDialogViewController.info(config, viewId)
    }

    // If user is ready then the view controller is set up directly, otherwise once the user becomes ready
    fun setup() {
        cleanedUp = false
        if (AppCoordinator.getInstance().userViewController != null) {
            setupViewController()
        } else AppCoordinator.getInstance().onUserReady = {
            if (!cleanedUp) setupViewController()
        }
    }

    fun fireEvent(event: PopupDialogEvent) {
        // Before setup completes, the event is dropped and only an error is logged.
        viewController?.coordinator?.fireEvent(event) ?: loge { "PopupDialogHelper: fireEvent called before setup()" }
    }

    fun cleanUp() {
        cleanedUp = true
        AppCoordinator.fireAppEvent(ViewDestroyedEvent(viewId, viewControllerInfo.toSerializable()))
    }


    private fun setupViewController() {
        val controller = AppCoordinator.getInstance().createUserChildView(viewControllerInfo, viewId)

        // The cast throws if the coordinator returns a different controller type.
        viewController = controller as PopupDialogViewController
    }
}
