/*
 * Comment render data: a converted timestamp, optional mood and feels, and text elements.
 */
package presentation.communication.renderData

data class RDPDFComment(
    val dateTime: RDDateTime,
    val moodAndFeels: RDPDFMoodAndFeels?,
    val text: List<RDPDFTextElement>
)
