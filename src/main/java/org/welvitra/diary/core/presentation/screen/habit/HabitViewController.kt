/*
 * Builds the habit screen's view controller from a Kodein injector, wiring in HabitViewState,
 * HabitCoordinator and HabitEvent, and turns its state into a map through toRD(). The companion
 * pairs view(), which stores a habit id under "id", with newInstance(), which reads that key back.
 */
package org.welvitra.diary.core.presentation.screen.habit

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

class HabitViewController(
    val viewId: String,
    injector: DirectDI
): BaseKodeinViewController<HabitViewState, HabitCoordinator, HabitEvent>(
    injector.instance<HabitViewState>(),
    injector.instance<HabitCoordinator>(),
    injector
) {
    override val id = ViewControllerId("Habit", viewId)

    override fun HabitViewState.toMap(): Map<String, Any> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): HabitViewController {
            // The controller comes from the provider's own kodein container, built from the view
            // id, the shared views injector and the "id" value.
            return HabitKodeinProvider(info.viewId, viewsScopeInjector, info.params.getStringFromMap("id"), null).kodein.instance()
        }

        fun view(id: String): ViewInfo {
            return ViewInfo("Habit", mapOf("id" to id))
        }
    }
}
