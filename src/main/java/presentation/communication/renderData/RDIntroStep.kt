package presentation.communication.renderData

/**
 * Render data for one intro step, usable wherever an RDState is expected.
 */
data class RDIntroStep(
        val intValue: Int,
        val name: String,
        val title: String,
        val canSkip: Boolean
): RDState()
