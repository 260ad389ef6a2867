/*
 * Converts an EditProgressParams into RDEditProgressParams by copying plain fields and passing
 * dates, swatch and list items through their toRD conversions.
 */
@file:JvmName("RDEditProgressParamsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.extensionFunction.toDateTimeNoTz
import org.welvitra.diary.core.presentation.screen.editProgress.EditProgressParams

fun EditProgressParams.toRD(): RDEditProgressParams {
    // Safe calls leave a missing end date or swatch null, and map converts each list element by
    // element in its original order.
    return RDEditProgressParams(
        title,
        dateStart.toDateTimeNoTz().toRD(),
        dateEnd?.toDateTimeNoTz()?.toRD(),
        description,
        favorite,
        swatch?.toRD(),
        coverPhotoId,
        tags.map { it.toRD() },
        categories.map { it.toRD() },
        people.map { it.toRD() }
    )
}
