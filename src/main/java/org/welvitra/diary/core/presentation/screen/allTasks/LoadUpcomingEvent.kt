/*
 * Serializable all-tasks event whose equality depends only on its nullable scheduler string.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import kotlinx.serialization.Serializable

@Serializable
data class LoadUpcomingEvent(val ofScheduler: String?) : AllTasksEvent()
