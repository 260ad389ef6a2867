/*
 * Formatted text for rendering, with the whole document held as one string.
 */
package presentation.communication.renderData

data class RDFormattedText(
    val document: String,
)
