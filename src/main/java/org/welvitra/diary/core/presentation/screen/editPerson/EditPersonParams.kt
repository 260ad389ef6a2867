/*
 * Mutable holder for a person's editable title, description and optional avatar photo id.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

import org.welvitra.diary.appcore.entity.Person

data class EditPersonParams(
        var title: String = "",
        var description: String = "",
        var avatarPhotoId: String? = null
) {
    companion object {
        /**
         * Copies title and description across and maps Person.photo onto avatarPhotoId.
         */
        fun fromPerson(progress: Person): EditPersonParams {
            return EditPersonParams(
                    title = progress.title,
                    description = progress.description,
                    avatarPhotoId = progress.photo
            )
        }
    }
}
