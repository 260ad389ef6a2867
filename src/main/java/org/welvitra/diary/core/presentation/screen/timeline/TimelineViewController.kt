package org.welvitra.diary.core.presentation.screen.timeline

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein

/**
 * Initial state and coordinator come from the injector passed in. It must bind TimelineViewState
 * and TimelineCoordinator, and must also be a DKodeinAware, or the cast throws.
 */
class TimelineViewController(
        override val viewId: String,
        parentViewId: String?,
        injector: DKodein

) : BaseKodeinViewController<TimelineViewState, TimelineCoordinator, TimelineEvent>(
        initState = (injector as DKodeinAware).dkodein.Instance(ClassTypeToken(TimelineViewState::class.java), null),
        coordinator = (injector as DKodeinAware).dkodein.Instance(ClassTypeToken(TimelineCoordinator::class.java), null),
        injector = injector,
        parentViewId = parentViewId
) {
    /**
     * The state is exposed as a map through its toRD() form.
     */
    override fun TimelineViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * newInstance reads only querySpec back from this; the three flags travel in params.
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

        fun newInstance(info: ViewInfo, injector: DKodein): TimelineViewController {
            // Any incoming limit is replaced, so every timeline starts with 40 items. A null query
            // spec falls back to a default spec with the same limit.
            val newQuerySpec = (info.querySpec?.copy(limit = 40) ?: QuerySpec(limit = 40))
            // The child container extends the caller's injector with the timeline module, so the
            // controller built here gets this view's ids and the limit-40 spec.
            return Kodein.direct {
                extend(injector)
                import(TimelineModule(
                        viewId = info.viewId,
                        parentViewId = info.parentViewId,
                        querySpec = newQuerySpec
                ).kodeinModule)
            }.dkodein.Instance(ClassTypeToken(TimelineViewController::class.java), null)
        }
    }
}
