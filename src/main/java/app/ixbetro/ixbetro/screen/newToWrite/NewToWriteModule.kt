/*
 * Supplies the screen's Dagger bindings: one screen-scoped EditTodoViewState and an
 * EditTodoCoordinator built around it. Because the module implements UserScopeInjector by
 * delegating to the given injector, it can call the injector's accessors for every collaborator
 * the coordinator and event composer need.
 */
package app.ixbetro.ixbetro.screen.newToWrite

import app.ixbetro.ixbetro.component.AndroidStringResource
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTaskEventComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoViewState

@Module
class NewToWriteModule(val injector: UserScopeInjector, val newItemInfo: NewItemInfo?, val dateStart: Long?): UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): EditTodoViewState {
        return EditTodoViewState(true, true)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: EditTodoViewState, repositories: Repositories): EditTodoCoordinator {
        // Info gets a null first value and ToWrite.
        val info = EditTodoCoordinator.Companion.Info(null, ToWrite, newItemInfo, dateStart)
        return EditTodoCoordinator(info, repositories, newItemResourceStorage(), viewState, EditTaskEventComposer(viewState, repositories, preferenceEditor(), photoStorage(), AndroidStringResource, reminderScheduler(), userDAO(), schedulers(), environment(), swatchExtractor(), photosUploader(), connectivity(), processkeeper()), EditTodoResultComposer(viewState))
    }
}
