/*
 * Serializable configuration carrying only the snapshot identifier, encoded and decoded through
 * kotlinx.serialization.
 */
package presentation.screen.whiteboardSnapshot

import kotlinx.serialization.Serializable

@Serializable
data class WhiteboardSnapshotConfigs(
    val snapshotId: String
)
