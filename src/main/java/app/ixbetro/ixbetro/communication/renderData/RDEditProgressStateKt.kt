/*
 * Maps EditProgressViewState to RDEditProgressState, converting params, cover photo file and error
 * through their toRD helpers and copying the flags unchanged.
 */
@file:JvmName("RDEditProgressStateKt")

package app.ixbetro.ixbetro.communication.renderData

import kotlin.UninitializedPropertyAccessException
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState

fun EditProgressViewState.toRD() :RDEditProgressState {
    return RDEditProgressState(
        isNew = isNew,
        params = params.toRD(),
        coverPhotoFile = covePhotoFile?.toRD(),
        doneEditing = doneEditing,
        id = try {
            // Reading id throws UninitializedPropertyAccessException while it is unset; that case
            // becomes null, so conversion does not fail before an id is assigned.
            id
        } catch (e: UninitializedPropertyAccessException) {
            null
        },
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged =progressIndicatorVisibilityChanged,
        error = error?.toRD()

    )
}
