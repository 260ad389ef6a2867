/*
 * Render-data insert operation: either a text run with its attributes, or a payload-free divider.
 */
package presentation.communication.renderData

sealed class RDNotusInsertOperation {

    data class Text(
        val text: String,
        val attributes: List<RDNotusAttribute>
    ) : RDNotusInsertOperation()

    object Divider : RDNotusInsertOperation()

}
