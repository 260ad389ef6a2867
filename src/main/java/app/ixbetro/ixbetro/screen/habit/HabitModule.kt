/*
 * Provides the habit screen's view state and coordinator for the screen-scoped component. A
 * HabitModule is created with a user-scope injector, a habit id and an optional month. Since both
 * providers are screen-scoped, one component builds one view state, and the coordinator, event
 * composer and result composer all share it.
 */
package app.ixbetro.ixbetro.screen.habit

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.habit.HabitCoordinator
import org.welvitra.diary.appcore.presentation.screen.habit.HabitEventComposer
import org.welvitra.diary.appcore.presentation.screen.habit.HabitResultComposer
import org.welvitra.diary.appcore.presentation.screen.habit.HabitViewState

@Module
class HabitModule(val injector: UserScopeInjector, val id: String,  val month: DateTimeMonth?): UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): HabitViewState {
        return HabitViewState(
                id = id,
                month = month ?: DateTimeMonth()
        )
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: HabitViewState, repositories: Repositories): HabitCoordinator {
        val eventComposer = HabitEventComposer(
                viewState = viewState,
                repositories = repositories,
                photoStorage = photoStorage()
        )
        val resultComposer = HabitResultComposer(viewState)
        return HabitCoordinator(
                repositories = repositories,
                viewState = viewState,
                eventComposer = eventComposer,
                resultComposer = resultComposer
        )
    }
}
