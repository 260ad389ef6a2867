/*
 * Serializable AllTasksEvent singleton with no fields, declared as a plain object.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent : AllTasksEvent()
