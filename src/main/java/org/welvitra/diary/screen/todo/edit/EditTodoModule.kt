/*
 * Supplies the edit screen's view state and coordinator to EditTaskInjector, built from the
 * arguments given when the module is created. Both are provided under ActivityScope, so within one
 * component the coordinator, its event composer and its result composer all receive the same
 * EditTodoViewState instance. The event composer gets repositories, preferences and photo storage
 * through injection. Its other services are pulled directly from the user-scope injector that the
 * module holds.
 */
package org.welvitra.diary.screen.todo.edit

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTaskEventComposer
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.ui.AndroidStringResource

@Module
class EditTodoModule(
		val injector: UserScopeInjector,
		val todoId: String?,
		val todoSectionType: TodoSectionType,
		val newItemInfo: NewItemInfo?,
		val dateStart: Long?,
		val newItem: Boolean,
		val isToWrite: Boolean
		) {

	@Provides
	@ActivityScope
	fun viewState(): EditTodoViewState {
		// Only the two flags go into the view state. The id, section, item info and start date
		// reach the coordinator through Info instead.
		return EditTodoViewState(newItem, isToWrite)
	}

	@Provides
	@ActivityScope
	fun coordinator(
			viewState: EditTodoViewState,
			repositories: Repositories,
			preference: PreferenceEditor,
			storage: PhotoStorage

	): EditTodoCoordinator {
		val info = EditTodoCoordinator.Companion.Info(todoId, todoSectionType, newItemInfo, dateStart)
		return EditTodoCoordinator(
				info,
				repositories,
				viewState,
				EditTaskEventComposer(
					viewState,
					repositories,
					preference,
					storage,
					AndroidStringResource,
					injector.reminderScheduler(),
					injector.userDAO(),
					injector.schedulers(),
					injector.environment(),
					injector.swatchExtractor(),
					injector.photosUploader(),
					injector.connectivity(),
					injector.processkeeper()
				),
				EditTodoResultComposer(
					viewState
				)
		)
	}
}
