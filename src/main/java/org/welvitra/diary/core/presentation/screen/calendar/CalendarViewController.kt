package org.welvitra.diary.core.presentation.screen.calendar

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

/**
 * Children are re-keyed by each controller's id, so any keys the caller uses are ignored; the view
 * state and coordinator are resolved from the injector.
 */
class CalendarViewController(
        val viewId: String,
        children: MutableMap<String, ViewController<*, *>>,
        injector: DirectDI
): BaseKodeinViewController<CalendarViewState, CalendarCoordinator, CalendarEvent>(
        viewState = injector.instance(), coordinator = injector.instance(), injector = injector, children = children.mapKeys { it.value.id }
) {
    override val id = ViewControllerId("Calendar", viewId)
    override fun CalendarViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): CalendarViewController {
            // Throws NullPointerException if the view info has no date; each call builds a fresh
            // container and therefore a fresh controller.
            val date = info.getDateTimeDateSerializable("date")!!.toDateTimeDate()

            return CalendarKodeinProvider(
                    info = info,
                    viewsScopeInjector = viewsScopeInjector,
                    date = date
            ).kodein.instance()
        }
    }
}
