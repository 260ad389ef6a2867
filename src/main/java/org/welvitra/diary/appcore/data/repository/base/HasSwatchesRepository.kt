/*
 * Gives repositories of HasSwatches items a default setSwatch, which passes the field name
 * "swatches" and the swatch's string form (null for a null swatch) to helper.doUpdateSingleField.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.reactivex.Completable
import org.welvitra.diary.appcore.data.objectBox.HasSwatchesOB
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.entity.support.Swatch

interface HasSwatchesRepository<T : HasSwatches> : NewRepository<T> {

    fun setSwatch(id: String, swatch: Swatch?): Completable {
        return helper.doUpdateSingleField(
                id.toItem(),
                "swatches",
                swatch?.toString()
        ) {
            // The cast lets the next line assign swatches, and it throws if the object is not a
            // HasSwatchesOB.
            it as HasSwatchesOB
            it.swatches = swatch?.toString()
        }
    }
}
