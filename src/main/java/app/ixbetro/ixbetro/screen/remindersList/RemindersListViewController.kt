/*
 * The top-level view controller for the reminders list screen. It holds the embedded reminders
 * entities list and takes its view state and coordinator from the injector. UI events go through
 * the strings helper, and state leaves as a render-data map.
 */
package app.ixbetro.ixbetro.screen.remindersList

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListCoordinator
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListEvent
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListStringsHelper
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The two injector.instance() calls resolve the view state and coordinator singletons from the
 * provider's container.
 */
class RemindersListViewController (
        override val viewId: String,
        val entitiesListViewController: EntitiesListViewController<Reminder>,
        injector: DirectDI): BaseKodeinViewController<RemindersListViewState, RemindersListCoordinator, RemindersListEvent>(injector.instance(), injector.instance(), injector) {

    override fun convertToEvent(uiEvent: UIEvent): RemindersListEvent {
        return RemindersListStringsHelper.toEvent(uiEvent)
    }

    override fun RemindersListViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {

        /**
         * Every call builds a fresh provider and container, so each instance gets its own view
         * state, coordinator and list module.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): RemindersListViewController {
            return RemindersListKodeinProvider(
                    viewId = info.viewId,
                    viewsScopeInjector = viewsScopeInjector
            ).kodein.directDI.instance()
        }
    }
}
