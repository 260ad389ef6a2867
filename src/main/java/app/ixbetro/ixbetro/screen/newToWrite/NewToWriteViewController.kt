package app.ixbetro.ixbetro.screen.newToWrite

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoEvent
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoStringsHelper
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class NewToWriteViewController(
    override val viewId: String,
    injector: DirectDI

) : BaseKodeinViewController<EditTodoViewState, EditTodoCoordinator, EditTodoEvent>(
    injector.instance(),
    injector.instance(),
    injector
) {

    override fun convertToEvent(uiEvent: UIEvent): EditTodoEvent {
        return EditTodoStringsHelper.toEvent(uiEvent)
    }

    override fun EditTodoViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * The optional new-item info and the "dateStart" value from info feed the coordinator's
         * Info.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): NewToWriteViewController = NewToWriteKodeinProvider(
            info.viewId,
            viewsScopeInjector,
            info.getNewItemInfo(),
            info.getLongNullable("dateStart")
        ).kodein.instance()
    }
}
