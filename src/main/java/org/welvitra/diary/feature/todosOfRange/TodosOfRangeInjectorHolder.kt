package org.welvitra.diary.feature.todosOfRange

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeCoordinator

/**
 * Tells BaseDialogFragment which coordinator and injector types this dialog uses.
 */
class TodosOfRangeInjectorHolder :InjectorHolder<TodosOfRangeCoordinator, TodosOfRangeInjector>() {
}
