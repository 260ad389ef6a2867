package org.welvitra.diary.screen.todo.edit

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(
		dependencies = [
			UserScopeInjector::class
		]
		,
		modules = [
			EditTodoModule::class,
			ActivityScopeModule::class
		]
)
interface EditTaskInjector: Injector<EditTodoViewController, EditTodoCoordinator> {
	/**
	 * Returns the activity-scoped instance, the same one EditTodoModule passes into the
	 * coordinator.
	 */
	fun viewState(): EditTodoViewState
}
