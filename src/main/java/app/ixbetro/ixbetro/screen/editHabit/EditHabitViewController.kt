/*
 * Connects the edit-habit screen to the UI: UIEvents become edit-habit events through the strings
 * helper, and the view state is sent as render data converted to a map. The companion turns the
 * launch parameters into a provider whose container creates the controller together with its view
 * state and coordinator.
 */
package app.ixbetro.ixbetro.screen.editHabit

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitCoordinator
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitEvent
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitStringsHelper
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EditHabitViewController(
        override val viewId: String,
        injector: DirectDI,
        ): BaseKodeinViewController<EditHabitViewState, EditHabitCoordinator, EditHabitEvent>(
        injector.instance(), injector.instance(), injector) {

    // region Abstract (BaseKodeinViewController)

    override fun convertToEvent(uiEvent: UIEvent): EditHabitEvent = EditHabitStringsHelper.toEvent(uiEvent)
    override fun EditHabitViewState.toMap(): Map<String, Any?> = toRD().toMap()

    // endregion

    // region Companion
    companion object {
        // Reads "isNew" and an optional "habitId" from the parameters; for example, isNew true
        // with habitId null gives EditHabitViewState(isNew = true, habitId = null) in the new
        // container.
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EditHabitViewController {
            return EditHabitKodeinProvider(info.viewId, viewsScopeInjector, info.params.getBoolean("isNew"), info.params.getStringNullable("habitId")).kodein.instance<EditHabitViewController>()
        }
    }
    // endregion


}
