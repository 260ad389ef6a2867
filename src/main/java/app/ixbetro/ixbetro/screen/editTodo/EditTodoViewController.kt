package app.ixbetro.ixbetro.screen.editTodo

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getMap
import app.ixbetro.ixbetro.communication.getStringNullable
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

class EditTodoViewController(override val viewId: String, injector: DirectDI) : BaseKodeinViewController<EditTodoViewState, EditTodoCoordinator, EditTodoEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector
) {

    override fun convertToEvent(uiEvent: UIEvent): EditTodoEvent = EditTodoStringsHelper.toEvent(uiEvent)

    /**
     * The state is first converted to render data, then flattened into a key-value map.
     */
    override fun EditTodoViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        @Throws(Throwable::class)
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EditTodoViewController {
            val provider = EditTodoKodeinProvider(
                    viewId = info.viewId,
                    viewsScopeInjector = viewsScopeInjector,
                    todoId = info.params.getStringNullable("todoId"),
                    todoSectionType = MapToObject.toTodoSectionType(info.params.getMap("todoSectionType")),
                    newItemInfo = info.getNewItemInfo(),
                    dateStart = info.getDateTimeDate("dateStart")?.withTzMillis,
                    newItem = info.params.getBoolean("newItem"),
                    isToWrite = info.params.getBoolean("isToWrite")
            )
            // Resolves the controller singleton of the new container, which builds the controller
            // with that same container as its injector.
            return provider.kodein.instance()
        }
    }
}
