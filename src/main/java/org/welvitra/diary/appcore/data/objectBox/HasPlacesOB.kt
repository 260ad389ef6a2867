/*
 * Marks a stored model that keeps its places in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasPlacesOB<T : Entity> : BaseModelOB<T> {
    var places: String?
}
