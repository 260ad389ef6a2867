package org.welvitra.diary.feature.todosOfRange

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * Scoped to one screen, so its scoped bindings are created once per built component.
 */
@ActivityScope
@Component(
        modules = [TodosOfRangeModule::class, ActivityScopeModule::class],
        dependencies = [UserScopeInjector::class]
)
interface TodosOfRangeInjector: Injector<TodosOfRangeViewController, TodosOfRangeCoordinator> {
}
