/*
 * Produces a changed copy of a Progress by writing every edited field from EditProgressParams into
 * it; label sets become lists of item ids, ordered as the sets iterate.
 */
@file:JvmName("EditProgressParamsKt")

package org.welvitra.diary.core.presentation.screen.editProgress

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
        tags = params.tags.map { it.item.id }.toMutableList()
        categories = params.categories.map { it.item.id }.toMutableList()
        people = params.people.map { it.item.id }.toMutableList()
    }
}
