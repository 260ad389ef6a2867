/*
 * Builds the dependency container for one edit-habit screen on top of the views-scope container,
 * with singleton bindings giving each screen one view state, one coordinator and one controller.
 */
package app.ixbetro.ixbetro.screen.editHabit

import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitCoordinator
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitEventComposer
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitResultComposer
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditHabitKodeinProvider(val viewId: String,
                                   val viewsScopeInjector: DirectDI,
                                   val isNew: Boolean,
                                   val id: String?) {
        /**
         * Built once, when the provider is constructed. Because it is declared in the body, it is
         * left out of the data class's equals, hashCode and copy.
         */
        val kodein: DirectDI = DI.direct {
            extend(viewsScopeInjector)
            bind<EditHabitViewState>() with singleton { EditHabitViewState(isNew = isNew, habitId = id) }
            bind<EditHabitCoordinator>() with singleton { EditHabitCoordinator(instance(), instance(), EditHabitEventComposer(instance(), instance(), instance()), EditHabitResultComposer(instance())) }
            // directDI is this container, so the controller's own instance() lookups find the view
            // state and coordinator bound just above.
            bind<EditHabitViewController>() with singleton { EditHabitViewController(viewId, directDI) }
        }
    }
