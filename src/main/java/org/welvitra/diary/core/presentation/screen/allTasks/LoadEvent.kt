/*
 * Serializable AllTasksEvent singleton with no fields; being a data object, every instance
 * compares equal.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import kotlinx.serialization.Serializable

@Serializable
data object LoadEvent : AllTasksEvent()
