/*
 * Builds a per-view Kodein container for the reminders list screen. An entities-list module
 * limited to reminders not yet done supplies the coordinator and view state for the embedded list.
 * The container extends the views-scope injector, so anything not bound here still resolves from
 * there. The reminders coordinator, its event and result composers, and the two view controllers
 * all receive the same singleton RemindersListViewState.
 */
package app.ixbetro.ixbetro.screen.remindersList

import app.ixbetro.ixbetro.di.EntitiesListModule
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListCoordinator
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListEventComposer
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListResultComposer
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListViewState
import org.welvitra.diary.core.data.QueryBuilder
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class RemindersListKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI) {
    /**
     * This module is created eagerly with the provider, while the bindings below are built lazily.
     * Its coordinator and view state are shared between the reminders coordinator and the embedded
     * list controller.
     */
    val entitiesListModule = EntitiesListModule<Reminder>(
            parentViewId = viewId,
            model = ReminderModel,
            querySpec = QueryBuilder.notDoneEntityReminders(),
            injector = viewsScopeInjector
    )

    /**
     * Each provider instance owns its own container, so every singleton here is single per
     * provider and not per app.
     */
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)

        // This state object is the one shared by the coordinator and both composers that receive
        // viewState = instance().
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
                            reminderScheduler = instance()
                    ),
                    resultComposer = RemindersListResultComposer(
                            viewState = instance()
                    )
            )
        }

        // Bound explicitly so that the instance() argument for the reminders controller below
        // resolves to this embedded list.
        bind<EntitiesListViewController<Reminder>>() with singleton {
            EntitiesListViewController(
                    viewId,
                    entitiesListModule.viewState,
                    entitiesListModule.coordinator,
                    directDI
            )
        }

        // The middle argument resolves to the EntitiesListViewController<Reminder> singleton bound
        // above.
        bind<RemindersListViewController>() with singleton {
            RemindersListViewController(viewId, instance(), directDI)
        }
    }
}
