/*
 * Holds a template screen's view state in render form: the current mode with its template,
 * one-shot notify flags, an entry to open for editing, and progress or error status.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDTemplateState(
        val state: RDTemplateStateData,
        val notifyEmptyDataAndFinish: Boolean,
        val notifyNeedTitle: Boolean,
        val notifyCantSaveEmptyTemplateAndFinish: Boolean,
        val toLaunchEntryEditMode: String?,

        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
