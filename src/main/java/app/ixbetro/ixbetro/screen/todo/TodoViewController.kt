package app.ixbetro.ixbetro.screen.todo

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getString
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.todoSectionsTimeline.TodoSectionsTimelineViewController
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.TodoEvent
import org.welvitra.diary.appcore.presentation.screen.todo.TodoStringsHelper
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class TodoViewController(
        override val viewId: String,
        val todoSectionsTimelineViewController: TodoSectionsTimelineViewController,
        injector: DirectDI
) : BaseKodeinViewController<TodoViewState, TodoCoordinator, TodoEvent>(injector.instance(), injector.instance(), injector) {

    init {
        // Only actions for this viewId are received, and registering with addToAutoDispose ties
        // the subscription to the controller's disposal.
        addToAutoDispose(communication.platformActionOf(viewId, PlatformAction.OpenPlaceOnMap::class)
                .subscribeThreadLocal {
                    openPlaceOnMap(it.placeId)
                })
    }

    private fun openPlaceOnMap(placeId: String) {
        // The function is looked up on every call rather than cached; if no binding has this tag,
        // Kodein throws here.
        val function: (String) -> Unit = injector.instance("viewPlaceOnMap")
        function(placeId)
    }

    override fun convertToEvent(uiEvent: UIEvent): TodoEvent {
        return TodoStringsHelper.toEvent(uiEvent)
    }

    override fun TodoViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): TodoViewController {
            return TodoKodeinProvider(info.viewId, viewsScopeInjector, info.params.getString("todoId")).kodein.instance()
        }
    }
}
