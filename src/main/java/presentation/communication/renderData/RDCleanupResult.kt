/*
 * Turns the cleanup screen's final result into a record that kotlinx.serialization can encode,
 * copying the deleted count, freed bytes and failed count unchanged.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesViewState

@Serializable
data class RDCleanupResult(
    val deletedCount: Int,
    val freedBytes: Long,
    val failedCount: Int
)

fun CleanupLocalFilesViewState.Result.toRD() = RDCleanupResult(
    deletedCount = deletedCount,
    freedBytes = freedBytes,
    failedCount = failedCount
)
