/*
 * Drives the habit screen: the base controller gets the habit view state and coordinator from the
 * injector, the state is turned into a map through render data, and raw UI events become habit
 * events through the strings helper. newInstance is the entry point; it builds a
 * HabitKodeinProvider for the view and resolves the controller from it, so the controller and
 * coordinator share one state instance.
 */
package app.ixbetro.ixbetro.screen.habit

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getString
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.habit.HabitCoordinator
import org.welvitra.diary.appcore.presentation.screen.habit.HabitEvent
import org.welvitra.diary.appcore.presentation.screen.habit.HabitStringsHelper
import org.welvitra.diary.appcore.presentation.screen.habit.HabitViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class HabitViewController(
        override val viewId: String,
        injector: DirectDI
) : BaseKodeinViewController<HabitViewState, HabitCoordinator, HabitEvent>(
        injector.instance<HabitViewState>(),
        injector.instance<HabitCoordinator>(),
        injector
) {
    override fun HabitViewState.toMap(): Map<String, Any?> = this.toRD().toMap()

    override fun convertToEvent(uiEvent: UIEvent): HabitEvent {
        return HabitStringsHelper.toEvent(uiEvent)
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): HabitViewController {
            // The "habitId" parameter becomes the habit id, and month is always null here, so the
            // view state starts at DateTimeMonth().
            return  HabitKodeinProvider(
                    viewId = info.viewId,
                    viewsScopeInjector = viewsScopeInjector,
                    id = info.params.getString("habitId"),
                    month = null
            ).kodein.instance()
        }
    }
}
