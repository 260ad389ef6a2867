/*
 * Shows a quick-entry dialog for creating a new to-write item and feeds the user's actions as
 * events into an EditTodoCoordinator. newInstant builds the Dagger component for a fresh ToWrite
 * item and wires the controller to its coordinator and view state. setupViews has to run before a
 * finished state is rendered, because the lateinit dialog it creates is dismissed in render.
 * Rendering reacts to two flags: a finished state tears the screen down, and an advance request
 * opens the full editor.
 */
package org.welvitra.diary.screen.todo.edit

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.presentation.screen.todo.edit.AdvanceModeRequestEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.DiscardEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.DoneEditingAndSaveEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoEvent
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState
import org.welvitra.diary.appcore.presentation.screen.todo.edit.TitleFieldChangedEvent
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getString

class NewToWriteViewController(
		coordinator: EditTodoCoordinator,
		viewState: EditTodoViewState
): BaseViewController<EditTodoViewState, EditTodoCoordinator, EditTodoEvent, NewToWriteViewsProvider>(coordinator, viewState) {

	lateinit var dialog: MaterialDialog

	companion object {
		/**
		 * Builds a new item with no existing id. The optional info and start date pass through the
		 * module into the coordinator's Info.
		 */
		fun newInstant(newItemInfo: NewItemInfo? = null, dateStart: Long? = null): NewToWriteViewController {
			val injector = DaggerEditTaskInjector.builder()
					.editTodoModule(
							EditTodoModule(
									getInjector(),
									null,
									ToWrite,
									newItemInfo,
									dateStart,
									newItem = true,
									isToWrite = true
							)
					)
					.userScopeInjector(
							MyApplication.getContext().userScopeInjector
					)
					.build()
			return NewToWriteViewController(injector.getCoordinator(), injector.viewState())
		}
	}

	override fun setupViews() {
		dialog = Dialog.inputSimpleCustomView(
				views.activity as Context,
				null,
				Android.getString(R.string.new_to_write_hint),
				null,
				{
					// Both confirm actions send the typed text as a title change first, so the
					// title event is fired ahead of the save or advance event.
					fireEvent(TitleFieldChangedEvent(it))
					fireEvent(DoneEditingAndSaveEvent)
				},
				{
					fireEvent(DiscardEvent)
				},
				neutralActionText = getString(R.string.advance),
				doOnNeutral = {
					fireEvent(TitleFieldChangedEvent(it))
					fireEvent(AdvanceModeRequestEvent)
				}
		)

	}

	override fun bindView(viewsProvider: NewToWriteViewsProvider) {
		super.bindView(viewsProvider)
	}

	override fun render(state: EditTodoViewState) {
		state.renderContent
		// Teardown runs in this order: close the dialog, detach the views, then destroy the
		// coordinator.
		if (state.finished) {
			dialog.dismiss()
			unbindView()
			coordinator.destroy()
		}
		if (state.toAdvanceMode) {
			// Takes the id from the controller's own viewState field rather than from the rendered
			// state argument.
			Navigator.editToWriteAdvance(views.activity as Context, viewState.id)
		}
	}

	override fun handleError(error: Throwable) {
		// Errors are rethrown instead of being shown to the user.
		throw error
	}
}
