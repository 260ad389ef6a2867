/*
 * Builds the habit editor's state and coordinator for each screen component, where one
 * EditHabitViewState made from the constructor flags is shared by the coordinator and both
 * composers it creates.
 */
package app.ixbetro.ixbetro.screen.editHabit

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitCoordinator
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitEventComposer
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitResultComposer
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitViewState

@dagger.Module
class EditHabitModule(val injector: UserScopeInjector, val isNew: Boolean, val id: String?): UserScopeInjector by injector {
    @ScreenScope
    @Provides
    fun viewState () = EditHabitViewState(isNew, id)

    @ScreenScope
    @Provides
    fun coordinator(viewState: EditHabitViewState, repositories: Repositories) = EditHabitCoordinator(repositories, viewState, EditHabitEventComposer(viewState, repositories, photoStorage()), EditHabitResultComposer(viewState))
}
