/*
 * Converts an EditPersonParams into RDEditPersonParams by copying its three fields unchanged, so a
 * null avatar photo id stays null.
 */
@file:JvmName("RDEditPersonParamsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.editPerson.EditPersonParams

fun EditPersonParams.toRD(): RDEditPersonParams {
    return RDEditPersonParams(title, description, avatarPhotoId)
}
