/*
 * Writes edit params back onto a Person through applyChangeCopy, overwriting title, description
 * and photo, so a null avatarPhotoId clears the photo.
 */
@file:JvmName("EditPersonParamsKt")

package org.welvitra.diary.core.presentation.screen.editPerson

import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

fun Person.applyParams(params: EditPersonParams): Person {
    return applyChangeCopy {
        title = params.title
        description = params.description
        photo = params.avatarPhotoId
    }
}
