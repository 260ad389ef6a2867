/*
 * Wires the reminders list screen for one view: a generic list module set up with the reminder
 * model and a query for reminders not yet done, and a direct DI container that binds the screen's
 * view state, coordinator, inner list controller and top-level controller as singletons. The
 * container extends the view-scope injector, so it can use shared bindings from there. One
 * provider therefore shares a single view state across the coordinator and its composers.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.presentation.communication.ViewInfo
import app.ixbetro.ixbetro.di.EntitiesListModule
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class RemindersListKodeinProvider(
    val info: ViewInfo,
    val viewsScopeInjector: DirectDI
) {

    /**
     * Built eagerly with the provider, so the coordinator and list controller below share this
     * module's coordinator.
     */
    val entitiesListModule = EntitiesListModule(
        info.viewId,
        ReminderModel,
        queryBuilder = QueryBuilder.notDoneEntityReminders(),
        injector = viewsScopeInjector
    )

    val kodein = DI.direct {
        // Bindings not declared here, such as repositories and the notification scheduler, are
        // resolved through the extended injector.
        extend(viewsScopeInjector)
        bind<RemindersListViewState>() with singleton {
            RemindersListViewState()
        }
        bind<RemindersListCoordinator>() with singleton {
            RemindersListCoordinator(
                entitiesListCoordinator = entitiesListModule.coordinator,
                repositories = instance(),
                viewState = instance(),
                eventComposer = RemindersListEventComposer(
                    viewState = instance(),
                    repositories = instance(),
                    notificationScheduler = instance()
                ),
                resultComposer = RemindersListResultComposer(instance())
            )
        }

        bind<EntitiesListViewController<Reminder>>() with singleton {
            EntitiesListViewController(
                parentViewId = info.viewId,
                viewState = entitiesListModule.viewState,
                coordinator = entitiesListModule.coordinator,
                injector = directDI
            )
        }

        // The child key generated here is replaced in the controller, which re-keys children by
        // their own id.
        bind<RemindersListViewController>() with singleton {
            RemindersListViewController(
                info.viewId,
                hashMapOf(
                    info.generateChildViewIdOfType("EntitiesList") to instance<EntitiesListViewController<Reminder>>()
                ),
                directDI
            )
        }
    }
}
