/*
 * Writes every field of EditProgressParams back onto a Progress through applyChangeCopy, returning
 * the result.
 */
@file:JvmName("EditProgressParamsKt")

package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

fun Progress.applyParams(params: EditProgressParams): Progress {
    return applyChangeCopy {
        title = params.title
        dateStarted = params.dateStart
        dateEnded = params.dateEnd
        description = params.description
        favorite = params.favorite
        photo = params.coverPhotoId
        swatches = params.swatch
        // Sets become lists here; toMutableSet keeps insertion order, so ids stay in the order
        // first added.
        tags = params.tags.toMutableList()
        categories = params.categories.toMutableList()
        people = params.people.toMutableList()
    }
}
