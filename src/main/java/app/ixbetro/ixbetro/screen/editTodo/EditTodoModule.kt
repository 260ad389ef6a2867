package app.ixbetro.ixbetro.screen.editTodo

import app.ixbetro.ixbetro.component.AndroidStringResource
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTaskEventComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoViewState

/**
 * Implementing UserScopeInjector by delegation lets calls like schedulers() or photoStorage()
 * below go straight to the wrapped injector rather than through Dagger injection.
 */
@Module
class EditTodoModule(
        val injector: UserScopeInjector,
        val todoId: String?,
        val todoSectionType: TodoSectionType,
        val newItemInfo: NewItemInfo?,
        val dateStart: Long?,
        val newItem: Boolean,
        val isToWrite: Boolean) : UserScopeInjector by injector {


    @ScreenScope
    @Provides
    fun coordinator(viewState: EditTodoViewState, repositories: Repositories): EditTodoCoordinator =
            EditTodoCoordinator(EditTodoCoordinator.Companion.Info(
                    todoId = todoId,
                    todoSectionType = todoSectionType,
                    newItemInfo = newItemInfo,
                    dateStart = dateStart),
                    repositories,
                    newItemResourceStorage(),
                    viewState,
                    eventComposer = EditTaskEventComposer(
                            repositories = repositories,
                            viewState = viewState,
                            preference = preferenceEditor(),
                            photoStorage = photoStorage(),
                            stringResource = AndroidStringResource,
                            reminderScheduler = reminderScheduler(),
                            userDAO = userDAO(),
                            schedulers = schedulers(),
                            environment = environment(),
                            swatchExtractor = swatchExtractor(),
                            photosUploader = photosUploader(),
                            connectivity = connectivity(),
                            processKeeper = processkeeper()
                    ),
                    resultComposer = EditTodoResultComposer(viewState)
            )

    @ScreenScope
    @Provides
    fun viewState(): EditTodoViewState = EditTodoViewState(newItem, isToWrite)

}
