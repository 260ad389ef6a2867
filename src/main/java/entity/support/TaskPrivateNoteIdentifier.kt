/*
 * Identifies a private note by a task string and an optional note string; equality compares both.
 */
package entity.support

data class TaskPrivateNoteIdentifier(val task: String, val note: String?)
