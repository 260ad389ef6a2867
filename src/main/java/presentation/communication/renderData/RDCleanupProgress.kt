/*
 * Turns the cleanup screen's in-progress state into a record that kotlinx.serialization can
 * encode, copying its five counters one for one.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesViewState

@Serializable
data class RDCleanupProgress(
    val processedCount: Int,
    val totalCount: Int,
    val freedBytes: Long,
    val deletedCount: Int,
    val failedCount: Int
)

/**
 * A new field on Progress is dropped unless it gets a matching argument here.
 */
fun CleanupLocalFilesViewState.Progress.toRD() = RDCleanupProgress(
    processedCount = processedCount,
    totalCount = totalCount,
    freedBytes = freedBytes,
    deletedCount = deletedCount,
    failedCount = failedCount
)
