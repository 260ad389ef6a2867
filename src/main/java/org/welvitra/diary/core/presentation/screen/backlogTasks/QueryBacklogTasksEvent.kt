/*
 * A data-free backlog event; as an object, every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

object QueryBacklogTasksEvent: BacklogTasksEvent()
