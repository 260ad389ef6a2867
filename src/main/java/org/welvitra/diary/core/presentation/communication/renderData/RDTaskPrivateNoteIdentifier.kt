/*
 * Render-data pair naming a task and, optionally, one of its private notes.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTaskPrivateNoteIdentifier(val task: String, val note: String?)
