/*
 * A flat render-data snapshot of edit-person view state, with nested params, photo file and error.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * id, avatarPhotoFile and error are null whenever the source state has no value for them.
 */
data class RDEditPersonState(
    val isNew: Boolean,
    val params: RDEditPersonParams,
    val avatarPhotoFile: RDPhotoFile?,
    val doneEditing: Boolean,
    val id: String?,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
