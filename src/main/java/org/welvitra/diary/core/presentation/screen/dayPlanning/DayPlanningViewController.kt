/*
 * Builds and identifies the day planning screen controller. `newInstance` reads the date and
 * optional container from a `ViewInfo` and wraps them, with the view ids, in a
 * `DayPlanningModule`. It extends the caller's injector with that module and resolves the
 * controller from the result. The constructor then pulls the view state and coordinator from that
 * injector. `view` produces the matching `ViewInfo`, carrying only the date.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import presentation.communication.ViewControllerId

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.dateHabits.DateHabitsViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance

import entity.Organizer
import serializable.ItemSerializable
import serializable.toSerializable

import utils.extend

class DayPlanningViewController(
        val viewId: String,
        parentViewId: String?,
        habits: DateHabitsViewController?,
        injector: DirectDI
) : BaseKodeinViewController<DayPlanningViewState, DayPlanningCoordinator, DayPlanningEvent>(
        injector.instance<DayPlanningViewState>(),
        injector.instance<DayPlanningCoordinator>(),
        injector,
        // child controllers keyed by their id
        if (habits == null) mutableMapOf() else mutableMapOf(habits.id to habits)) {
    /**
     * The identity pairs the fixed screen type "DayPlanning" with the per-view id, so two day
     * planning views differ only by `viewId`.
     */
    override val id = ViewControllerId("DayPlanning", viewId)

    companion object {

        fun newInstance(info: ViewInfo, injector: DirectDI): DayPlanningViewController {
            val viewId = info.viewId
            val parentViewId = info.parentViewId
            // A missing date entry falls back to `DateTimeDate()`. A `ViewInfo` built by `view`
            // always carries the date, so the fallback matters only for infos built elsewhere.
            val date = info.getDateTimeDateSerializable("date")?.toDateTimeDate() ?: DateTimeDate()
            // The container is optional and stays null when the "container" key is absent, which
            // includes every info produced by `view`.
            val container = info.getSerializable("container", ItemSerializable.serializer())?.toItem<Organizer>()

            val injectorModule = DayPlanningModule(viewId, parentViewId, date, container)
            // The screen-specific bindings (ids, date, container) are layered on top of the given
            // injector. The controller resolved next can therefore see both these bindings and the
            // shared ones.
            val fullKodein = injectorModule.module.extend(injector)

            val controller = fullKodein.instance<DayPlanningViewController>()

            return controller
        }

        fun view(date: DateTimeDate): ViewInfo {

            // Only the "date" key is written, serialized to a string. `newInstance` reads it back
            // under the same key, so both names must stay in sync.
            return ViewInfo("DayPlanning", mapOf("date" to date.toSerializable().stringify()))
        }
    }

    /**
     * The state is flattened through `toRD()` and that object's own map, not by reading the fields
     * here.
     */
    override fun DayPlanningViewState.toMap(): Map<String, Any?> {
        val rd = toRD()
        return rd.toMap()
    }
}
