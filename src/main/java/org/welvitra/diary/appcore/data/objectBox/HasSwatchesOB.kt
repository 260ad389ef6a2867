/*
 * Marks a stored model that keeps its swatches in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasSwatchesOB<T : Entity> : BaseModelOB<T> {
    var swatches: String?
}
