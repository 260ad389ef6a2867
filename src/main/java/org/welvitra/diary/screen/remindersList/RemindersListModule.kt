/*
 * Dagger module that assembles the reminders list screen for one activity scope. It wraps a
 * supplied EntitiesListModule and gives that module's coordinator to the screen coordinator and
 * its view controller to the activity, so both halves of the embedded list come from one place.
 */
package org.welvitra.diary.screen.remindersList

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.entitiesList.EntitiesListModule
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController

@Module
class RemindersListModule(val injector: UserScopeInjector, val entitiesListModule: EntitiesListModule<Reminder>) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: RemindersListViewState, repositories: Repositories): RemindersListCoordinator {
        // One view state instance goes to the coordinator and both composers, and the scheduler
        // comes from the user-scope injector.
        return RemindersListCoordinator(
                entitiesListModule.coordinator,
                repositories,
                viewState,
                eventComposer = RemindersListEventComposer(viewState, repositories, injector.reminderScheduler()),
                resultComposer = RemindersListResultComposer(viewState)
        )
    }

    @Provides
    @ActivityScope
    fun viewState() = RemindersListViewState()

    @Provides
    @ActivityScope
    fun entitiesListViewController(): EntitiesListViewController<Reminder> = entitiesListModule.viewController
}
