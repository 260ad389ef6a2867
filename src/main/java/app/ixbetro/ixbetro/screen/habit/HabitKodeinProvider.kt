/*
 * Sets up a per-view dependency container for the habit screen that extends the view-scope
 * injector, so Repositories and PhotoStorage come from the parent scope. Each provider instance
 * builds its own container, and in it a single HabitViewState is shared by the coordinator, both
 * composers and the controller.
 */
package app.ixbetro.ixbetro.screen.habit

import org.welvitra.diary.appcore.presentation.screen.habit.HabitCoordinator
import org.welvitra.diary.appcore.presentation.screen.habit.HabitEventComposer
import org.welvitra.diary.appcore.presentation.screen.habit.HabitResultComposer
import org.welvitra.diary.appcore.presentation.screen.habit.HabitViewState
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class HabitKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val id: String,
        val month: DateTimeMonth?
) {

    val kodein = DI.direct {
        extend(viewsScopeInjector)

        // A null month falls back to DateTimeMonth().
        bind<HabitViewState>() with singleton { HabitViewState(id, month ?: DateTimeMonth()) }

        bind<HabitCoordinator>() with singleton {
            HabitCoordinator(
                    repositories = instance<Repositories>(),
                    viewState = instance<HabitViewState>(),
                    eventComposer = HabitEventComposer(instance<HabitViewState>(), instance<Repositories>(), instance<PhotoStorage>()),
                    resultComposer = HabitResultComposer(instance<HabitViewState>())
            )
        }

        bind<HabitViewController>() with singleton {
            // directDI is this container, so the controller resolves the same state and
            // coordinator singletons that are bound above.
            HabitViewController(viewId, directDI)
        }

    }

}
