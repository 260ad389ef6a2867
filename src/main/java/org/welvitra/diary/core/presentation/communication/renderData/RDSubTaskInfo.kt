/*
 * Same fields as RDSubTask minus the done flag; reminder may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDSubTaskInfo(val id: String, val title: String, val reminder: RDTaskReminder?)
