package app.ixbetro.ixbetro.screen.editTodo

import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoEventComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoViewState
import org.welvitra.diary.core.data.NewItemInfo
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditTodoKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val todoId: String?,
        val todoSectionType: TodoSectionType,
        val newItemInfo: NewItemInfo?,
        val dateStart: Long?,
        val newItem: Boolean,
        val isToWrite: Boolean
) {
    /**
     * The container is built when the provider is constructed. As a body property it takes no part
     * in the data class's equality, and `copy` builds a fresh container.
     */
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)
        bind<EditTodoViewState>() with singleton {
            EditTodoViewState(
                    isNew = newItem,
                    isToWrite = isToWrite
            )
        }
        // The coordinator, the event composer and the result composer each fetch the state from
        // this container, so all three get the single instance bound above.
        bind<EditTodoCoordinator>() with singleton {
            EditTodoCoordinator(
                    info = EditTodoCoordinator.Companion.Info(
                            todoId = todoId,
                            todoSectionType = todoSectionType,
                            newItemInfo = newItemInfo,
                            dateStart = dateStart
                    ),
                    repositories = instance(),
                    newItemResourceStorage = instance(),
                    viewState = with(this) { instance<EditTodoViewState>() },
                    eventComposer = EditTodoEventComposer(
                            viewState = with(this) { instance<EditTodoViewState>() },
                            repositories = instance(),
                            preference = instance(),
                            photoStorage = instance(),
                            stringResource = instance(),
                            reminderScheduler = instance(),
                            userDAO = instance(),
                            schedulers = instance(),
                            environment = instance(),
                            swatchExtractor = instance(),
                            photosUploader = instance(),
                            connectivity = instance(),
                            processKeeper = instance()
                    ),
                    resultComposer = EditTodoResultComposer(
                            viewState = with(this) { instance<EditTodoViewState>() }
                    )
            )
        }
        // Passing `directDI` gives the controller this container rather than the parent, so it
        // resolves the same state and coordinator.
        bind<EditTodoViewController>() with singleton { EditTodoViewController(viewId = viewId, injector = directDI) }
    }
}
