/*
 * Holds the task list screen's optional, nullable organizer filter.
 */
package presentation.screen.allTasks

import business.data.search.OrganizerFilter

data class TaskListConfigs (val organizer: OrganizerFilter?)
