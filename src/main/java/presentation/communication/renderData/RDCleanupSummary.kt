/*
 * Serializable snapshot of a local-files cleanup summary, holding the file count and combined size
 * in bytes, filled from the view state's Summary.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesViewState

@Serializable
data class RDCleanupSummary(
    val fileCount: Int,
    val totalSizeBytes: Long
)

fun CleanupLocalFilesViewState.Summary.toRD(): RDCleanupSummary = RDCleanupSummary(
    fileCount,
    totalSizeBytes
)
