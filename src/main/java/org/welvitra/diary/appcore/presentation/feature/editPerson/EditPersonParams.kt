/*
 * Editable form fields of the person screen, seeded from a Person and written back by applyParams.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.entity.Person

/**
 * Fields are var so updateParams can change them on a copy; defaults mean empty text and no
 * avatar.
 */
data class EditPersonParams (var title: String = "", var description: String = "", var avatarPhotoId: String? = null) {
    companion object {
        /**
         * Maps the person's photo id into avatarPhotoId, the reverse of applyParams.
         */
        fun fromPerson(progress: Person): EditPersonParams {
            with(progress) {
                return EditPersonParams(
                        title,
                        description,
                        photo
                )
            }
        }
    }
}
