/*
 * Holder type that pairs EditTaskInjector with EditTodoCoordinator through the generic
 * InjectorHolder.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator

class EditTaskInjectorHolder: InjectorHolder<EditTodoCoordinator, EditTaskInjector>()
