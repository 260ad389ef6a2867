/*
 * Immutable render data for a subtask: id, title, done flag and a reminder that may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDSubTask(val id: String, val title: String, val isDone: Boolean, val reminder: RDTaskReminder?)
