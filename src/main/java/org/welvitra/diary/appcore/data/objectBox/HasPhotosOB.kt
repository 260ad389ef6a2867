/*
 * Marks a stored model that keeps its photos in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasPhotosOB<T : Entity> : BaseModelOB<T> {
    var photos: String?
}
