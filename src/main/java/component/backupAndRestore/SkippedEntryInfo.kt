/*
 * Identifies a skipped entry by ID, klock creation time and title.
 */
package component.backupAndRestore

import com.soywiz.klock.DateTime

data class SkippedEntryInfo(
	val id: String,
	val dateCreated: DateTime,
	val title: String,
)
