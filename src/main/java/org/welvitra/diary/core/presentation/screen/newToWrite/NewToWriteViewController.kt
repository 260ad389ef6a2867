package org.welvitra.diary.core.presentation.screen.newToWrite

import app.ixbetro.ixbetro.communication.getLongNullable
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoCoordinator
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoEvent
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoViewState
import org.welvitra.diary.core.presentation.screen.editTodo.toRD
import org.welvitra.diary.core.presentation.screen.editTodo.toMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

class NewToWriteViewController(
        val viewId: String,
        injector: DirectDI
): BaseKodeinViewController<EditTodoViewState, EditTodoCoordinator, EditTodoEvent>(
        injector.instance(),
        injector.instance(),
        injector) {
    /**
     * Combining the fixed name with viewId keeps two open instances of this screen distinct.
     */
    override val id = ViewControllerId("NewToWrite", viewId)

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): NewToWriteViewController {
            // Each call builds a fresh container, so each controller gets its own state and
            // coordinator.
            return NewToWriteKodeinProvider(info.viewId, viewsScopeInjector, info.newItemInfo, info.params.getLongNullable("dateStart")).kodein.instance()
        }

        fun screenInfo(newItemInfo: NewItemInfo) = ViewInfo("EditTodo", newItemInfo = newItemInfo)
    }

    override fun EditTodoViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
