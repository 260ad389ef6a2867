package org.welvitra.diary.screen.todo.view

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * One instance per activity scope. Bindings not provided by the three modules come from the
 * UserScopeInjector dependency.
 */
@ActivityScope
@Component(modules = [TodoModule::class, ActivityScopeModule::class, TodoSectionsTimelineModule::class],
        dependencies = [UserScopeInjector::class])
interface TodoInjector: Injector<TodoViewController, TodoCoordinator>
