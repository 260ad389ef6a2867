/*
 * Maps edit-person view state into RDEditPersonState, copying flags directly and passing params,
 * photo file and error through their own toRD conversions.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonViewState

fun EditPersonViewState.toRD(): RDEditPersonState {
    // Nullable nested values stay null rather than being converted, and catching
    // UninitializedPropertyAccessException lets the mapping succeed with a null id.
    return RDEditPersonState(
        isNew = isNew,
        params = params.toRD(),
        avatarPhotoFile = avatarPhotoFile?.toRD(),
        doneEditing = doneEditing,
        // id may not be initialized yet
        id = try { id } catch (e: UninitializedPropertyAccessException) { null },
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
