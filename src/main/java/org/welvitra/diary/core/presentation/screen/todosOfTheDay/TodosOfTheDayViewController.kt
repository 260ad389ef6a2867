package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.communication.getBooleanOrTrue
import app.ixbetro.ixbetro.communication.getDateTime
import app.ixbetro.ixbetro.communication.getEntity
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.mapOfNotNull

class TodosOfTheDayViewController(val viewId: String, parentScreenId: String?, injector: DirectDI) :
    BaseKodeinViewController<TodosOfTheDayViewState, TodosOfTheDayCoordinator, TodosOfTheDayEvent>(
        injector.instance(),
        injector.instance(),
        injector
    ) {
    /**
     * Pairs the same type string that info uses with this view's id, so two screens of this type
     * differ only by viewId.
     */
    override val id = ViewControllerId("TodosOfTheDay", viewId)

    override fun TodosOfTheDayViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }


    companion object {
        fun info(
            viewId: String,
            parentViewId: String?,
            date: DateTimeDate,
            detailItem: Item<out DetailItem>?,
            queryOnStart: Boolean,
            type: List<TodoSectionType>
        ): ViewInfo {
            // Keys and value shapes here must match what newInstance reads back. Values are kept
            // to plain types: millis, a string, and a list of ints; without a detail item its key
            // is left out (ViewInfo params hold no nulls).
            return ViewInfo(
                type = "TodosOfTheDay",
                viewId = viewId,
                parentViewId = parentViewId,
                otherParams = mapOfNotNull(
                    "date" to date.getWithTzMillis(),
                    "detailItem" to detailItem?.asString(),
                    "queryOnStart" to queryOnStart,
                    "type" to type.map { it.intValue }
                )
            )
        }

        /**
         * Expects a ViewInfo built by info: the "type" entry is cast without a check, so a missing
         * or differently shaped value throws here.
         */
        fun newInstance(info: ViewInfo, injector: DirectDI): TodosOfTheDayViewController {
            val date = info.params.getDateTime("date")
            val detailItem = info.params.getEntity("detailItem")?.toItem()
            val queryOnStart = info.params.getBooleanOrTrue("queryOnStart")
            // Each element is taken as any Number and narrowed with toInt, so the ints stored by
            // info still map back to section types if they come back as Long or Double.
            val type = (info.params["type"] as List<Number>).map { TodoSectionType.fromIntValue(it.toInt()) }

            return DI.direct {
                extend(injector)
                import(
                    TodosOfTheDayKodeinModuleProvider(
                        viewId = info.viewId,
                        parentViewId = info.parentViewId,
                        date = date,
                        container = detailItem,
                        queryOnStart = queryOnStart,
                        types = type
                    ).kodeinModule
                )
            }.instance()
        }
    }

}
