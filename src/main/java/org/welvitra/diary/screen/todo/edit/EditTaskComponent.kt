/*
 * An activity-scoped Dagger component that depends on UserComponent and takes bindings from
 * EditTodoModule and ActivityScopeModule. It fills the app's Component contract for
 * EditTodoViewController and EditTodoCoordinator, and it also exposes the screen's
 * EditTodoViewState.
 */
package org.welvitra.diary.screen.todo.edit

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [UserComponent::class], modules = [EditTodoModule::class, ActivityScopeModule::class])
interface EditTaskComponent: org.welvitra.diary.base.architecture.Component<EditTodoViewController, EditTodoCoordinator> {
    /**
     * The screen's EditTodoViewState.
     */
    fun viewState(): EditTodoViewState

}
