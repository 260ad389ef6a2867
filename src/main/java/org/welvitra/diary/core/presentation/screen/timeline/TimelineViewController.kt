/*
 * Builds timeline controllers from a ViewInfo. info packs the view ids, a query spec and three
 * flags into a ViewInfo. newInstance reads that back, builds a child DI container around a
 * TimelineModule and resolves the controller from it. The constructor takes its view state and
 * coordinator from the injector it is given.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.type.erased
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.DI
import presentation.communication.ViewControllerId

class TimelineViewController(
        val viewId: String,
        parentViewId: String?,
        injector: DirectDI

) : BaseKodeinViewController<TimelineViewState, TimelineCoordinator, TimelineEvent>(
        viewState = (injector as DirectDIAware).directDI.Instance(erased(TimelineViewState::class.java), null),
        coordinator = (injector as DirectDIAware).directDI.Instance(erased(TimelineCoordinator::class.java), null),
        injector = injector
) {
    /**
     * Pairs the "Timeline" type string that info writes with this controller's view id.
     */
    override val id = ViewControllerId("Timeline", viewId)
    override fun TimelineViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * newInstance reads querySpec back from this; the three flags travel in params.
         */
        fun info(viewId: String, parentViewId: String?, querySpec: QuerySpec, withTodayHabitTracker: Boolean, allowPickingMode: Boolean, entriesOnly: Boolean): ViewInfo {
            return ViewInfo(
                    typeString = "Timeline",
                    viewId = viewId,
                    parentViewId = parentViewId,
                    params = mapOf(
                            "withTodayHabitTracker" to withTodayHabitTracker,
                            "allowPickingMode" to allowPickingMode,
                            "entriesOnly" to entriesOnly
                    ),
                    querySpec = querySpec
            )
        }

        fun newInstance(info: ViewInfo, injector: DirectDI): TimelineViewController {
            // Any incoming limit is overridden: a spec with limit 100 becomes the same spec with
            // limit 40, and a null spec becomes QuerySpec(limit = 40).
            val newQuerySpec = (info.querySpec?.copy(limit = 40) ?: QuerySpec(limit = 40))
            // The child container extends the caller's injector. Flags that are missing from
            // params or are not Boolean fall back to true, true and false.
            return DI.direct {
                extend(injector)
                import(TimelineModule(
                        viewId = info.viewId,
                        parentViewId = info.parentViewId,
                        querySpec = newQuerySpec,
                        withTodayHabitTracker = info.params["withTodayHabitTracker"] as? Boolean ?: true,
                        allowPickingMode = info.params["allowPickingMode"] as? Boolean ?: true,
                        entriesOnly = info.params["entriesOnly"] as? Boolean ?: false
                ).kodeinModule)
            }.directDI.Instance(erased(TimelineViewController::class.java), null)
        }
    }
}
