package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.base.architecture.ComponentHolder

/**
 * Holder typed to this screen's coordinator and component pair.
 */
class TodoComponentHolder: ComponentHolder<TodoCoordinator, TodoComponent>()
