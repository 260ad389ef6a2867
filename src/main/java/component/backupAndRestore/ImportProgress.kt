/*
 * Import counts of entries and photos, plus skipped entries, which default to none.
 */
package component.backupAndRestore

data class ImportProgress(
	val entriesCount: Int,
	val photosCount: Int,
	val skippedCount: Int = 0,
	val skippedEntries: List<SkippedEntryInfo> = emptyList(),
	val isMigrating: Boolean = false,
)
