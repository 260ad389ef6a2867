package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * mode and hex are held as given, with no range or format check.
 */
@Serializable
data class RDWhiteboardColor(
    val mode: Int,
    val hex: String,
)
