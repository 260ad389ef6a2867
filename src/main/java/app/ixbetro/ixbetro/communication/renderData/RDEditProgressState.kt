/*
 * A render-data snapshot of the edit-progress view state, built from EditProgressViewState by its
 * toRD function.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDEditProgressState(
    val isNew: Boolean,
    val params: RDEditProgressParams,
    val coverPhotoFile: RDPhotoFile?,
    val doneEditing: Boolean,
    val id: String?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
