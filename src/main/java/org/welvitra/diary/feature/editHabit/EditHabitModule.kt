/*
 * Builds the activity-scoped edit-habit view state and coordinator, and both composers and the
 * coordinator share that one view state instance.
 */
package org.welvitra.diary.feature.editHabit

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class EditHabitModule(val injector: UserScopeInjector, val isNew: Boolean, val id: String?) {
    @Provides @ActivityScope
    fun coordinator(viewState: EditHabitViewState, repositories: Repositories): EditHabitCoordinator {
        // Photo storage comes from the constructor's UserScopeInjector rather than from a provider
        // argument.
        val storage = injector.photoStorage()
        val eventComposer = EditHabitEventComposer(viewState, repositories, storage)
        val resultComposer = EditHabitResultComposer(viewState, )
        return EditHabitCoordinator(repositories, viewState, eventComposer, resultComposer)
    }

    /**
     * isNew and id pass straight into the view state.
     */
    @Provides @ActivityScope fun viewState(): EditHabitViewState = EditHabitViewState(isNew, id)

}
