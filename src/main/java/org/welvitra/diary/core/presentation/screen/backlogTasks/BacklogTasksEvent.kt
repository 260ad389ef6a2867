/*
 * Sealed root of backlog-tasks events, so a when over them can be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import org.welvitra.diary.core.component.architecture.Event

sealed class BacklogTasksEvent : Event()
