/*
 * Render-data form of one insert: a Divider, or a Text run with its formatting attributes.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDNotusInsertOperation {

    object Divider: RDNotusInsertOperation()
    data class Text(
        val text: String,
        val attributes: List<RDNotusAttribute>
    ): RDNotusInsertOperation()
}
