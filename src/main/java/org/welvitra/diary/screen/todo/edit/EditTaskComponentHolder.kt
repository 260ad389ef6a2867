/*
 * A ComponentHolder typed to EditTodoCoordinator and EditTaskComponent that adds no members of its
 * own.
 */
package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.base.architecture.ComponentHolder

class EditTaskComponentHolder: ComponentHolder<EditTodoCoordinator, EditTaskComponent>() {
}
