package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.communication.getBooleanOrTrue
import org.welvitra.diary.core.presentation.communication.getDateTime
import org.welvitra.diary.core.presentation.communication.getEntity
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class TodosOfTheDayViewController(override val viewId: String, parentScreenId: String?, injector: DKodein) :
    BaseKodeinViewController<TodosOfTheDayViewState, TodosOfTheDayCoordinator, TodosOfTheDayEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        parentScreenId = parentScreenId
    ) {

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
            // to plain types: millis, a string, and a list of ints.
            return ViewInfo(
                screen = "TodosOfTheDay",
                viewId = viewId,
                parentViewId = parentViewId,
                params = mapOf(
                    "date" to date.millis,
                    "detailItem" to detailItem?.asString(),
                    "queryOnStart" to queryOnStart,
                    "type" to type.map { it.intValue }
                )
            )
        }

        fun newInstance(info: ViewInfo, injector: DKodein): TodosOfTheDayViewController {
            val date = getDateTime(info.params, "date")
            val detailItem = getEntity(info.params, "detailItem")?.toItem()
            val queryOnStart = getBooleanOrTrue(info.params, "queryOnStart")
            // Read as Number and converted with toInt, so any numeric type stored for the ints is
            // accepted. A missing "type" entry fails the cast.
            val type = (info.params["type"] as List<Number>).map { TodoSectionType.fromIntValue(it.toInt()) }

            // Builds a child container that extends the caller's injector with this screen's
            // module, then resolves the controller from it.
            return Kodein.direct {
                extend(injector)
                import(
                    TodosOfTheDayKodeinModuleProvider(
                        viewId = info.viewId,
                        parentId = info.parentViewId,
                        date = date,
                        detailItem = detailItem,
                        queryOnStart = queryOnStart,
                        type = type
                    ).kodeinModule
                )
            }.instance()
        }
    }

}
