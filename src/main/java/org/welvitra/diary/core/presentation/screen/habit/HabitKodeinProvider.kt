/*
 * Builds a per-screen DirectDI that extends the shared views-scope injector and adds singletons
 * for the view state, coordinator and view controller; the coordinator's two composers are built
 * inline from instances resolved in this container.
 */
package org.welvitra.diary.core.presentation.screen.habit

import org.welvitra.diary.core.component.DateTimeMonth
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

//complex view -> passing all required objects to kodein entry point
data class HabitKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, val id: String, val month: DateTimeMonth?) {
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)
        bind<HabitViewState>() with singleton { HabitViewState(id, month?: DateTimeMonth()) }
        bind<HabitCoordinator>() with singleton { HabitCoordinator(
                instance(),
                instance(),
                HabitEventComposer(instance(), instance(), instance()),
                HabitResultComposer(instance())
        ) }
        // The controller receives this container itself, so it can resolve the habit bindings
        // above.
        bind<HabitViewController>() with singleton { HabitViewController(viewId, directDI) }
    }
}
