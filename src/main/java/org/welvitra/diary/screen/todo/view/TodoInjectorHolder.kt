package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator

class TodoInjectorHolder: InjectorHolder<TodoCoordinator, TodoInjector>()
