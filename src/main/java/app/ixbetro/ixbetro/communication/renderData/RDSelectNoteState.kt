/*
 * Plain snapshot of the select-note screen state, filled field by field by toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSelectNoteState (
        val renderContent: Boolean,
        val finished: Boolean,

        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?,

        val searchKey: String
)
