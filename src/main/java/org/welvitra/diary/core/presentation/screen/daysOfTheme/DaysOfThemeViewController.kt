/*
 * Builds the controller for the screen of a theme's days. newInstance reads the range and theme
 * from ViewControllerInfo, builds a DaysOfThemeModule from them and resolves the controller. Its
 * state reaches the map form through toRD.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.DateRangeSerializable
import utils.extend

class DaysOfThemeViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI,
) : BaseKodeinViewController<DaysOfThemeViewState, DaysOfThemeCoordinator, DaysOfThemeEvent>(
    viewState = injector.instance<DaysOfThemeViewState>(),
    coordinator = injector.instance<DaysOfThemeCoordinator>(),
    injector = injector,
    parentViewControllerId = parentViewControllerId,
) {
    /**
     * The state goes through RDDaysOfThemeState first, so a new state field shows up here only
     * once toRD and its toMap carry it.
     */
    override fun DaysOfThemeViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DaysOfThemeViewController {
            val id = info.id
            val parent = info.parent
            // The range entry is required. If getSerializable returns null, the !! throws a
            // NullPointerException before any module is built.
            val range = info.getSerializable("range", DateRangeSerializable.serializer())!!.toDateRange()
            // The theme is read from the entry keyed "id" and may be null.
            val theme = info.getStringNullable("id")
            val extended = DaysOfThemeModule(id, parent, range, theme).module.extend(injector)
            return extended.instance()
        }
    }
}
