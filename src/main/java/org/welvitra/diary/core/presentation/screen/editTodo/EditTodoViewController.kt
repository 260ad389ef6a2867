package org.welvitra.diary.core.presentation.screen.editTodo

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.communication.getBooleanOrFalse
import app.ixbetro.ixbetro.communication.getLongNullable
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.getStringNullable
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

class EditTodoViewController(val viewId: String, injector: DirectDI) :
    BaseKodeinViewController<EditTodoViewState, EditTodoCoordinator, EditTodoEvent>(
        injector.instance(),
        injector.instance(),
        injector
    ) {
    override val id = ViewControllerId("EditTodo", viewId)

    companion object {

        /**
         * Builds a per-screen injector from the ViewInfo. Missing "isNewItem" or "isToWrite" read
         * as false, a missing "id" as null and a missing "todoSectionType" as the default
         * CheckToFinish, so the keys must match the two factory methods below.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): EditTodoViewController {

            val injector = EditTodoKodeinProvider(
                info.viewId,
                viewsScopeInjector,
                info.params.getStringNullable("id"),
                info.params.getMapNullable("todoSectionType")?.let { MapToObject.toTodoSectionType(it) } ?: TodoSectionType.defaultValue(),
                info.newItemInfo,
                info.params.getLongNullable("dateStart"),
                info.params.getBooleanOrFalse("isNewItem"),
                info.params.getBooleanOrFalse("isToWrite")
            )
            return injector.kodein.instance()
        }

        /**
         * Only "id" is set, so the screen opens as an existing item with isNewItem and isToWrite
         * false.
         */
        fun editTodoScreenInfo(id: String): ViewInfo {
            return ViewInfo("EditTodo", mapOf("id" to id))
        }

        /**
         * The section type is always CheckToFinish, stored as the map with a "class" name that
         * newInstance reads back. A null dateStart leaves "dateStart" mapped to null.
         */
        fun newTodoScreenInfo(dateStart: DateTimeDate?, newItemInfo: NewItemInfo): ViewInfo {
            return ViewInfo(
                "EditTodo", mapOf(
                    "todoSectionType" to mapOf("class" to CheckToFinish::class.simpleName),
                    "isNewItem" to true,
                    "dateStart" to dateStart?.getWithTzMillis()
                ),
                newItemInfo = newItemInfo
            )
        }
    }

    override fun EditTodoViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
