package org.welvitra.diary.screen.todo.view

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

/**
 * Depends on UserComponent for its bindings; ActivityScope keeps scoped objects to one per
 * component instance.
 */
@Component(dependencies = [UserComponent::class], modules = [TodoModule::class, ActivityScopeModule::class])
@ActivityScope
interface TodoComponent: org.welvitra.diary.base.architecture.Component<TodoViewController, TodoCoordinator>
