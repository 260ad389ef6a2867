/*
 * Import counts, skipped-entry details and a migration flag for rendering; unlike
 * RDHighlightComment, it is not marked serializable.
 */
package presentation.communication.renderData

data class RDImportProgress(
    val entriesCount: Int,
    val photosCount: Int,
    val skippedCount: Int,
    val skippedEntries: List<RDSkippedEntryInfo>,
    val isMigrating: Boolean,
)
