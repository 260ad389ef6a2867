/*
 * Copies edit-person params field by field into their render-data counterpart.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonParams

fun EditPersonParams.toRD(): RDEditPersonParams {
    // The arguments are positional, so their order must match the constructor's.
    return RDEditPersonParams(title, description, avatarPhotoId)
}
