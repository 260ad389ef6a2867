/*
 * Sealed root of the all-tasks events; its subclasses must sit in the same module and package.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import org.welvitra.diary.core.component.architecture.Event

sealed class AllTasksEvent: Event() {
}
